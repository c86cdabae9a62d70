/*
 * Wires the message-me holder's own view fields to views inside its row, after the superclass
 * constructor has done the same for the inherited ViewHolderOther fields of the same object.
 * ViewHolderMessageMe redeclares every field, hiding the parent's, so each id is looked up twice
 * and both field sets end up pointing at one view. unbind clears this class's fields first and
 * then calls the superclass unbind, which clears the hidden set. Calling unbind a second time
 * throws.
 */
package com.raltevo.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevo.R;

public class ChatAdapter$ViewHolderMessageMe_ViewBinding extends ChatAdapter$ViewHolderOther_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ChatAdapter.ViewHolderMessageMe target;

  public ChatAdapter$ViewHolderMessageMe_ViewBinding(ChatAdapter.ViewHolderMessageMe target,
      View source) {
    // Binds the inherited fields from the same source view before this class's own fields are
    // bound.
    super(target, source);

    this.target = target;

    // target's declared type here is ViewHolderMessageMe, so these assignments reach its own
    // fields, not the hidden ones in ViewHolderOther.
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.messageTxt, "field 'messageTxt'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.llTextMessage = Utils.findRequiredViewAsType(source, R.id.llTextMessage, "field 'llTextMessage'", LinearLayout.class);
    target.llImageMessage = Utils.findRequiredViewAsType(source, R.id.llImageMessage, "field 'llImageMessage'", LinearLayout.class);
    target.llVideoMessage = Utils.findRequiredViewAsType(source, R.id.llVideoMessage, "field 'llVideoMessage'", LinearLayout.class);
    target.messageImageTime = Utils.findRequiredViewAsType(source, R.id.messageImageTime, "field 'messageImageTime'", TextView.class);
    target.messageVideoTime = Utils.findRequiredViewAsType(source, R.id.messageVideoTime, "field 'messageVideoTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
    target.llAudioMessage = Utils.findRequiredViewAsType(source, R.id.llAudioMessage, "field 'llAudioMessage'", LinearLayout.class);
    target.messageAudioTime = Utils.findRequiredViewAsType(source, R.id.messageAudioTime, "field 'messageAudioTime'", TextView.class);
    target.ivPlayAudio = Utils.findRequiredViewAsType(source, R.id.ivPlayAudio, "field 'ivPlayAudio'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    // The hint field is bound to R.id.textView, not to an id named after the field.
    target.seekbarHint = Utils.findRequiredViewAsType(source, R.id.textView, "field 'seekbarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ViewHolderMessageMe target = this.target;
    // Repeated unbind fails here, before any field or the superclass binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTxt = null;
    target.messageTime = null;
    target.llTextMessage = null;
    target.llImageMessage = null;
    target.llVideoMessage = null;
    target.messageImageTime = null;
    target.messageVideoTime = null;
    target.ivImage = null;
    target.ivVideoThumb = null;
    target.llAudioMessage = null;
    target.messageAudioTime = null;
    target.ivPlayAudio = null;
    target.seekbar = null;
    target.seekbarHint = null;

    // Clears the superclass's hidden fields last; that binding keeps its own target and its own
    // already-cleared guard.
    super.unbind();
  }
}
