/*
 * Binds a list of user entries into card rows showing name, location and photo, and opens the
 * profile screen for the tapped user. The list given to the constructor is kept as is, not copied,
 * so addSpots and the caller's own changes act on the same list.
 */
package com.raltevo.MatchGame.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltevo.MatchGame.Activity.UserDetailMatch;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Model.GetUserlistModel;
import com.raltevo.R;

import java.util.List;

public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<GetUserlistModel.Data> spots;
    Context context;

    public CardStackAdapter(Context context, List<GetUserlistModel.Data> spots) {
        this.inflater = LayoutInflater.from(context);
        this.spots = spots;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_spot, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetUserlistModel.Data spot = spots.get(position);
        
        // The card title is first and last name joined by one space.
        holder.name.setText(spot.getFirst_name() + " " + spot.getLast_name());
        holder.city.setText(spot.getLocation());
        // The stored image is a path relative to BASE_IMAGE_URL; passing the view to Glide ties
        // the load to that view's lifecycle.
        Glide.with(holder.image).load(Apis.BASE_IMAGE_URL + spot.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user_id as "FrendId", the extra UserDetailMatch reads for its profile
                // request; position is the one captured when the row was bound.
                context.startActivity(new Intent(context, UserDetailMatch.class).putExtra("FrendId", spots.get(position).getUser_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    /**
     * Appends to the shared list without notifying the adapter, so the caller must call a notify
     * method before RecyclerView shows the new rows.
     */
    public void addSpots(List<GetUserlistModel.Data> newSpots) {
        spots.addAll(newSpots);
    }

    /**
     * Holds the row's views so binding does not repeat the findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView city;
        ImageView image;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            city = view.findViewById(R.id.item_city);
            image = view.findViewById(R.id.item_image);
        }

    }

   }
