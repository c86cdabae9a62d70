// Stand-in for the CometChat UI kit's user list screen (an unpublished source module); the app
// only declares a field of this type.
package com.cometchat.pro.uikit.ui_components.shared.cometchatUsers;

import androidx.fragment.app.Fragment;

public class CometChatUsers extends Fragment {
}
