/*
 * Shows candidate profiles as a swipeable stack and reports each choice to the server. onCreate
 * wires the CardStackLayoutManager, with this activity as its listener, to the adapter over spots
 * and to the buttons, then calls loadCards. The manager calls onCardSwiped once a swipe completes;
 * that method posts a like or a removal for the card just passed and fetches more when the stack
 * runs out. The loading flag keeps fetches from overlapping. showState toggles the empty view by
 * comparing the manager's top position with the size of spots.
 */
package com.raltevo.MatchGame.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raltevo.MatchGame.Adapter.CardStackAdapter;
import com.raltevo.MatchGame.Api.Apis;
import com.raltevo.MatchGame.Extra.Utility;
import com.raltevo.MatchGame.Model.GetUserlistModel;
import com.raltevo.MatchGame.Model.RemoveMatchModel;
import com.raltevo.MatchGame.cardstackview.CardStackLayoutManager;
import com.raltevo.MatchGame.cardstackview.CardStackListener;
import com.raltevo.MatchGame.cardstackview.CardStackView;
import com.raltevo.MatchGame.cardstackview.Direction;
import com.raltevo.R;
import com.raltevo.Utils.Preference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dating home: a stack of candidate profiles. Swiping right likes the profile, left removes
 * it, rewind brings the last card back. Also the way to the matches/chats list and to the bio.
 */
public class MatchStack extends AppCompatActivity implements CardStackListener {

    /**
     * Owns the top position. onCardSwiped and showState both read it to find the current card.
     */
    CardStackLayoutManager manager;
    CardStackAdapter adapter;
    /**
     * The same list is given to the adapter. onCardSwiped and showState treat indexes into it as
     * the manager's stack positions.
     */
    List<GetUserlistModel.Data> spots = new ArrayList<>();
    View tvnocards;
    String mUserId;
    /**
     * True while a getUser request is out. Both callbacks reset it before showState so that a
     * later fetch can start.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_stack);

        // Read once here. Every request built by params() carries this value for as long as the
        // screen lives.
        mUserId = Preference.getInstance().getPreferenceString("user_id");
        tvnocards = findViewById(R.id.tvnocards);
        // Passing this as the listener makes onCardSwiped the callback for each completed swipe,
        // whether it came from a drag or a button.
        manager = new CardStackLayoutManager(this, this);
        adapter = new CardStackAdapter(this, spots);
        CardStackView cardStackView = findViewById(R.id.card_stack_view);
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);

        findViewById(R.id.ivback).setOnClickListener(v -> finish());
        findViewById(R.id.tvmatches).setOnClickListener(v -> startActivity(new Intent(this, MessageList.class)));
        findViewById(R.id.tveditbio).setOnClickListener(v -> startActivity(new Intent(this, UpdateBio.class)));
        // The like and skip buttons go through the manager's swipe, so they take the same
        // completion path as a drag. A press while a swipe is running, or when no card is left,
        // does nothing.
        findViewById(R.id.btnlike).setOnClickListener(v -> manager.swipe(Direction.Right));
        findViewById(R.id.btnskip).setOnClickListener(v -> manager.swipe(Direction.Left));
        // Rewind only moves the stack back one card, and no request is sent. The manager does not
        // tell the listener about a rewind, so showState is called here to hide the empty view
        // again.
        findViewById(R.id.btnrewind).setOnClickListener(v -> {
            manager.rewind();
            showState();
        });

        loadCards();
    }

    /**
     * Appends the candidates the server has not yet seen liked or removed.
     */
    void loadCards() {
        // Stops a second fetch from starting while one is out. For example, onCardSwiped may reach
        // the last card while an earlier load is still pending.
        if (loading) {
            return;
        }
        loading = true;
        Apis.getAPIService().getUser(params()).enqueue(new Callback<GetUserlistModel>() {
            @Override
            public void onResponse(Call<GetUserlistModel> call, Response<GetUserlistModel> response) {
                // Reset before any branch, so a failed or empty reply does not block the next
                // fetch.
                loading = false;
                GetUserlistModel model = response.body();
                // Retrofit gives a body only for a successful HTTP answer. A null body, such as on
                // a 500, shows no message and only updates the empty view.
                if (model != null && model.getApi_status().equals("200")) {
                    adapter.addSpots(model.getData());
                    adapter.notifyDataSetChanged();
                } else if (model != null) {
                    Utility.showmessage(MatchStack.this, model.getMessage());
                }
                showState();
            }

            @Override
            public void onFailure(Call<GetUserlistModel> call, Throwable t) {
                loading = false;
                Log.d("response", "gh" + t.getMessage());
                Utility.showmessage(MatchStack.this, "Could not load profiles, please try again");
                showState();
            }
        });
    }

    /**
     * Right likes the card's user (a like both ways makes a match), any other direction removes
     * it. Once the last card is answered, more are fetched.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        // finishSwipe has already advanced the top position when this runs, so topPosition - 1 is
        // the card just swiped. For example, with 3 cards, swiping the first moves top from 0 to
        // 1, and spots index 0 supplies friend_id.
        Map<String, String> params = params();
        params.put("friend_id", spots.get(manager.getTopPosition() - 1).getUser_id());
        // Only Right calls Likelist. Left, and any other direction, call Removelist.
        Call<RemoveMatchModel> call = direction == Direction.Right
                ? Apis.getAPIService().Likelist(params) : Apis.getAPIService().Removelist(params);
        call.enqueue(new Callback<RemoveMatchModel>() {
            @Override
            public void onResponse(Call<RemoveMatchModel> call, Response<RemoveMatchModel> response) {
                RemoveMatchModel model = response.body();
                // A null body is passed over without a message. A body with a status other than
                // "200" shows the server's message.
                if (model != null && !model.getApi_status().equals("200")) {
                    Utility.showmessage(MatchStack.this, model.getMessage());
                }
                // Checked only after the server has answered, so a fetch for more starts after the
                // last choice was sent. For example, with 3 cards, swiping the third makes top 3,
                // which equals size 3, so loadCards runs.
                if (manager.getTopPosition() == spots.size()) {
                    loadCards();
                }
            }

            @Override
            public void onFailure(Call<RemoveMatchModel> call, Throwable t) {
                Log.d("response", "gh" + t.getMessage());
                Utility.showmessage(MatchStack.this, "Could not save your choice, please try again");
                // The card stays passed on screen even when saving failed, and more cards are
                // fetched in the same way as on success.
                if (manager.getTopPosition() == spots.size()) {
                    loadCards();
                }
            }
        });
        // Runs at once, without waiting for the request, so the empty view appears as soon as the
        // last card leaves.
        showState();
    }

    /**
     * Builds a new map on each call, so onCardSwiped can add friend_id without it reaching other
     * requests.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("server_key", "YOUR_SERVER_KEY");
        params.put("user_id", mUserId);
        return params;
    }

    /**
     * For example, with 2 of 5 cards passed, 2 < 5 and the view is hidden. With 5 of 5 passed, or
     * with an empty list (0 < 0 is false), it is shown.
     */
    private void showState() {
        tvnocards.setVisibility(manager.getTopPosition() < spots.size() ? View.GONE : View.VISIBLE);
    }
}
