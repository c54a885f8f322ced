/*
 * Ties the activity_voice_call layout to typed view references, so callers reach its views without
 * their own findViewById calls. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child by its R.id in a
 * fixed order and, once all are found, hands them with the root to the private constructor, which
 * stores each in a final field. A lookup that returns null stops bind at once and throws with that
 * ID's resource name, so a binding either holds all sixty child views or is never created.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

/**
 * A view binding class for the layout resource activity_voice_call.xml.
 */
public final class ActivityVoiceCallBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reached only through getRoot. bind casts the view it is given to
     * RelativeLayout before storing it here, so the layout's top element must stay a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btn0;

    /**
     * Keypad fields come in groups. btn0, btnAstrik and btnStar each have a TextView and a
     * LinearLayout, while btn1 to btn9 also have a Chars TextView. Each view is looked up
     * separately, so removing any one view of a key makes bind fail for the whole layout.
     */
    @NonNull
    public final LinearLayout btn0Linlay;

    @NonNull
    public final TextView btn1;

    /**
     * Chars fields exist only for btn1 through btn9, so bind never looks for a Chars ID for btn0,
     * btnAstrik or btnStar.
     */
    @NonNull
    public final TextView btn1Chars;

    @NonNull
    public final LinearLayout btn1Linlay;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final TextView btn2Chars;

    /**
     * Spelled with a lower-case l, matching R.id.btn2linlay, which bind reads, unlike the Linlay
     * spelling of the other keys. Renaming the ID in the layout needs the lookup in bind changed
     * to match.
     */
    @NonNull
    public final LinearLayout btn2linlay;

    @NonNull
    public final TextView btn3;

    @NonNull
    public final TextView btn3Chars;

    @NonNull
    public final LinearLayout btn3Linlay;

    @NonNull
    public final TextView btn4;

    @NonNull
    public final TextView btn4Chars;

    @NonNull
    public final LinearLayout btn4Linlay;

    @NonNull
    public final TextView btn5;

    @NonNull
    public final TextView btn5Chars;

    @NonNull
    public final LinearLayout btn5Linlay;

    @NonNull
    public final TextView btn6;

    @NonNull
    public final TextView btn6Chars;

    @NonNull
    public final LinearLayout btn6Linlay;

    @NonNull
    public final TextView btn7;

    @NonNull
    public final TextView btn7Chars;

    @NonNull
    public final LinearLayout btn7Linlay;

    @NonNull
    public final TextView btn8;

    @NonNull
    public final TextView btn8Chars;

    @NonNull
    public final LinearLayout btn8Linlay;

    @NonNull
    public final TextView btn9;

    @NonNull
    public final TextView btn9Chars;

    @NonNull
    public final LinearLayout btn9Linlay;

    @NonNull
    public final TextView btnAstrik;

    @NonNull
    public final LinearLayout btnAstrikLinlay;

    @NonNull
    public final TextView btnStar;

    @NonNull
    public final LinearLayout btnStarLinlay;

    @NonNull
    public final TextView callStatusTextView;

    @NonNull
    public final ImageView imageBluetouth;

    @NonNull
    public final ImageView imageCallClose;

    @NonNull
    public final ImageView imageCallHold;

    @NonNull
    public final ImageView imageCallKeyboard;

    @NonNull
    public final ImageView imageCallMic;

    @NonNull
    public final ImageView imageCallMute;

    @NonNull
    public final ImageView imageCallTransfer;

    @NonNull
    public final ImageView imageCallVideo;

    @NonNull
    public final ImageView imageDialpad;

    @NonNull
    public final ImageView imageMulti;

    @NonNull
    public final ImageView imageviewUserProfile;

    @NonNull
    public final ImageView imgConferenceArrow;

    @NonNull
    public final ImageView ivContactImage;

    @NonNull
    public final LinearLayout linCallClose;

    @NonNull
    public final LinearLayout linConference;

    @NonNull
    public final LinearLayout linConferenceArrow;

    /**
     * Typed RelativeLayout although it shares the lin prefix of the LinearLayout fields. The
     * layout element at this ID must be a RelativeLayout, because bind's lookup result is cast to
     * that type.
     */
    @NonNull
    public final RelativeLayout linInfoCall;

    @NonNull
    public final LinearLayout linKeyboardTdmf;

    @NonNull
    public final LinearLayout linTransfer;

    /**
     * The ln prefix and spelling match R.id.ln_call_controlles as read in bind, so keep them as
     * they stand when searching the code.
     */
    @NonNull
    public final LinearLayout lnCallControlles;

    /**
     * Only the view reference is held here. This class sets no adapter or layout manager on it, so
     * the code that uses the binding must supply them before any items can show.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView textviewUsername;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView txtCallCounter;

    @NonNull
    public final TextView txtTmdfNumbers;

    @NonNull
    public final TextView txtTransfer;

    /**
     * Private, so instances come only from bind, which has already rejected every null. Arguments
     * come in the same order as the fields. Adding a view to the layout needs a parameter, a
     * field, an assignment and a lookup added together, in matching positions.
     */
    private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn0,
            @NonNull LinearLayout btn0Linlay, @NonNull TextView btn1, @NonNull TextView btn1Chars,
            @NonNull LinearLayout btn1Linlay, @NonNull TextView btn2, @NonNull TextView btn2Chars,
            @NonNull LinearLayout btn2linlay, @NonNull TextView btn3, @NonNull TextView btn3Chars,
            @NonNull LinearLayout btn3Linlay, @NonNull TextView btn4, @NonNull TextView btn4Chars,
            @NonNull LinearLayout btn4Linlay, @NonNull TextView btn5, @NonNull TextView btn5Chars,
            @NonNull LinearLayout btn5Linlay, @NonNull TextView btn6, @NonNull TextView btn6Chars,
            @NonNull LinearLayout btn6Linlay, @NonNull TextView btn7, @NonNull TextView btn7Chars,
            @NonNull LinearLayout btn7Linlay, @NonNull TextView btn8, @NonNull TextView btn8Chars,
            @NonNull LinearLayout btn8Linlay, @NonNull TextView btn9, @NonNull TextView btn9Chars,
            @NonNull LinearLayout btn9Linlay, @NonNull TextView btnAstrik,
            @NonNull LinearLayout btnAstrikLinlay, @NonNull TextView btnStar,
            @NonNull LinearLayout btnStarLinlay, @NonNull TextView callStatusTextView,
            @NonNull ImageView imageBluetouth, @NonNull ImageView imageCallClose,
            @NonNull ImageView imageCallHold, @NonNull ImageView imageCallKeyboard,
            @NonNull ImageView imageCallMic, @NonNull ImageView imageCallMute,
            @NonNull ImageView imageCallTransfer, @NonNull ImageView imageCallVideo,
            @NonNull ImageView imageDialpad, @NonNull ImageView imageMulti,
            @NonNull ImageView imageviewUserProfile, @NonNull ImageView imgConferenceArrow,
            @NonNull ImageView ivContactImage, @NonNull LinearLayout linCallClose,
            @NonNull LinearLayout linConference, @NonNull LinearLayout linConferenceArrow,
            @NonNull RelativeLayout linInfoCall, @NonNull LinearLayout linKeyboardTdmf,
            @NonNull LinearLayout linTransfer, @NonNull LinearLayout lnCallControlles,
            @NonNull RecyclerView rvList, @NonNull TextView textviewUsername,
            @NonNull TextView tvContactName, @NonNull TextView txtCallCounter,
            @NonNull TextView txtTmdfNumbers, @NonNull TextView txtTransfer) {
        // Plain assignments with no checks; correctness rests on bind having rejected nulls and
        // wrong types before calling.
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn0Linlay = btn0Linlay;
        this.btn1 = btn1;
        this.btn1Chars = btn1Chars;
        this.btn1Linlay = btn1Linlay;
        this.btn2 = btn2;
        this.btn2Chars = btn2Chars;
        this.btn2linlay = btn2linlay;
        this.btn3 = btn3;
        this.btn3Chars = btn3Chars;
        this.btn3Linlay = btn3Linlay;
        this.btn4 = btn4;
        this.btn4Chars = btn4Chars;
        this.btn4Linlay = btn4Linlay;
        this.btn5 = btn5;
        this.btn5Chars = btn5Chars;
        this.btn5Linlay = btn5Linlay;
        this.btn6 = btn6;
        this.btn6Chars = btn6Chars;
        this.btn6Linlay = btn6Linlay;
        this.btn7 = btn7;
        this.btn7Chars = btn7Chars;
        this.btn7Linlay = btn7Linlay;
        this.btn8 = btn8;
        this.btn8Chars = btn8Chars;
        this.btn8Linlay = btn8Linlay;
        this.btn9 = btn9;
        this.btn9Chars = btn9Chars;
        this.btn9Linlay = btn9Linlay;
        this.btnAstrik = btnAstrik;
        this.btnAstrikLinlay = btnAstrikLinlay;
        this.btnStar = btnStar;
        this.btnStarLinlay = btnStarLinlay;
        this.callStatusTextView = callStatusTextView;
        this.imageBluetouth = imageBluetouth;
        this.imageCallClose = imageCallClose;
        this.imageCallHold = imageCallHold;
        this.imageCallKeyboard = imageCallKeyboard;
        this.imageCallMic = imageCallMic;
        this.imageCallMute = imageCallMute;
        this.imageCallTransfer = imageCallTransfer;
        this.imageCallVideo = imageCallVideo;
        this.imageDialpad = imageDialpad;
        this.imageMulti = imageMulti;
        this.imageviewUserProfile = imageviewUserProfile;
        this.imgConferenceArrow = imgConferenceArrow;
        this.ivContactImage = ivContactImage;
        this.linCallClose = linCallClose;
        this.linConference = linConference;
        this.linConferenceArrow = linConferenceArrow;
        this.linInfoCall = linInfoCall;
        this.linKeyboardTdmf = linKeyboardTdmf;
        this.linTransfer = linTransfer;
        this.lnCallControlles = lnCallControlles;
        this.rvList = rvList;
        this.textviewUsername = textviewUsername;
        this.tvContactName = tvContactName;
        this.txtCallCounter = txtCallCounter;
        this.txtTmdfNumbers = txtTmdfNumbers;
        this.txtTransfer = txtTransfer;
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a standalone tree: a null parent and no attach, so the root is added nowhere.
     * With no parent, LayoutInflater builds no layout params from the root's layout_ attributes.
     */
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching, even when attachToParent is true. Inflating with attach
     * set returns the parent rather than the layout root, and bind needs the root. When asked, the
     * root is added to the parent afterwards with addView.
     */
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even with false, lets LayoutInflater create layout params of the
        // parent's type from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a lookup fails, the root stays attached to the parent even
        // though the exception leaves the caller with no binding.
        return bind(root);
    }

    /**
     * Takes an already inflated view whose subtree is the activity_voice_call layout. It checks
     * every required child in field order, from btn0 through txtTransfer.
     */
    @NonNull
    public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read which lookup
        // failed. Each step assigns id before searching, so id always names the view most recently
        // tried.
        int id;
        // missingId labels a block, not a loop. break missingId skips the remaining lookups and
        // the return and lands on the throw below. This label and the String declared later with
        // the same name live in separate Java namespaces, so they do not clash.
        missingId: {
            id = R.id.btn0;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns the match as the local's declared type. That unchecked cast
            // means the type written here decides which view class the layout must use at this ID.
            TextView btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn0Linlay;
            LinearLayout btn0Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn0Linlay == null) {
                break missingId;
            }

            id = R.id.btn1;
            TextView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn1Chars;
            TextView btn1Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn1Chars == null) {
                break missingId;
            }

            id = R.id.btn1Linlay;
            LinearLayout btn1Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn1Linlay == null) {
                break missingId;
            }

            id = R.id.btn2;
            TextView btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn2Chars;
            TextView btn2Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn2Chars == null) {
                break missingId;
            }

            id = R.id.btn2linlay;
            LinearLayout btn2linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn2linlay == null) {
                break missingId;
            }

            id = R.id.btn3;
            TextView btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn3Chars;
            TextView btn3Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn3Chars == null) {
                break missingId;
            }

            id = R.id.btn3Linlay;
            LinearLayout btn3Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn3Linlay == null) {
                break missingId;
            }

            id = R.id.btn4;
            TextView btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn4Chars;
            TextView btn4Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn4Chars == null) {
                break missingId;
            }

            id = R.id.btn4Linlay;
            LinearLayout btn4Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn4Linlay == null) {
                break missingId;
            }

            // Example: if both btn5 and rv_list were absent, this check breaks out first and the
            // exception names only btn5. rv_list would be reported only on a later run, after btn5
            // is restored.
            id = R.id.btn5;
            TextView btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn5Chars;
            TextView btn5Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn5Chars == null) {
                break missingId;
            }

            id = R.id.btn5Linlay;
            LinearLayout btn5Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn5Linlay == null) {
                break missingId;
            }

            id = R.id.btn6;
            TextView btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn6Chars;
            TextView btn6Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn6Chars == null) {
                break missingId;
            }

            id = R.id.btn6Linlay;
            LinearLayout btn6Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn6Linlay == null) {
                break missingId;
            }

            id = R.id.btn7;
            TextView btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn7Chars;
            TextView btn7Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn7Chars == null) {
                break missingId;
            }

            id = R.id.btn7Linlay;
            LinearLayout btn7Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn7Linlay == null) {
                break missingId;
            }

            id = R.id.btn8;
            TextView btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn8Chars;
            TextView btn8Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn8Chars == null) {
                break missingId;
            }

            id = R.id.btn8Linlay;
            LinearLayout btn8Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn8Linlay == null) {
                break missingId;
            }

            id = R.id.btn9;
            TextView btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btn9Chars;
            TextView btn9Chars = ViewBindings.findChildViewById(rootView, id);
            if (btn9Chars == null) {
                break missingId;
            }

            id = R.id.btn9Linlay;
            LinearLayout btn9Linlay = ViewBindings.findChildViewById(rootView, id);
            if (btn9Linlay == null) {
                break missingId;
            }

            id = R.id.btnAstrik;
            TextView btnAstrik = ViewBindings.findChildViewById(rootView, id);
            if (btnAstrik == null) {
                break missingId;
            }

            id = R.id.btnAstrikLinlay;
            LinearLayout btnAstrikLinlay = ViewBindings.findChildViewById(rootView, id);
            if (btnAstrikLinlay == null) {
                break missingId;
            }

            id = R.id.btnStar;
            TextView btnStar = ViewBindings.findChildViewById(rootView, id);
            if (btnStar == null) {
                break missingId;
            }

            id = R.id.btnStarLinlay;
            LinearLayout btnStarLinlay = ViewBindings.findChildViewById(rootView, id);
            if (btnStarLinlay == null) {
                break missingId;
            }

            id = R.id.callStatusTextView;
            TextView callStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (callStatusTextView == null) {
                break missingId;
            }

            // From here many IDs are snake_case resource names, such as image_bluetouth, while the
            // locals and fields use camelCase. The failure message shows the resource spelling,
            // not the field name.
            id = R.id.image_bluetouth;
            ImageView imageBluetouth = ViewBindings.findChildViewById(rootView, id);
            if (imageBluetouth == null) {
                break missingId;
            }

            id = R.id.image_call_close;
            ImageView imageCallClose = ViewBindings.findChildViewById(rootView, id);
            if (imageCallClose == null) {
                break missingId;
            }

            id = R.id.image_call_hold;
            ImageView imageCallHold = ViewBindings.findChildViewById(rootView, id);
            if (imageCallHold == null) {
                break missingId;
            }

            id = R.id.image_call_keyboard;
            ImageView imageCallKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (imageCallKeyboard == null) {
                break missingId;
            }

            id = R.id.image_call_mic;
            ImageView imageCallMic = ViewBindings.findChildViewById(rootView, id);
            if (imageCallMic == null) {
                break missingId;
            }

            id = R.id.image_call_mute;
            ImageView imageCallMute = ViewBindings.findChildViewById(rootView, id);
            if (imageCallMute == null) {
                break missingId;
            }

            id = R.id.image_call_transfer;
            ImageView imageCallTransfer = ViewBindings.findChildViewById(rootView, id);
            if (imageCallTransfer == null) {
                break missingId;
            }

            id = R.id.image_call_video;
            ImageView imageCallVideo = ViewBindings.findChildViewById(rootView, id);
            if (imageCallVideo == null) {
                break missingId;
            }

            id = R.id.image_dialpad;
            ImageView imageDialpad = ViewBindings.findChildViewById(rootView, id);
            if (imageDialpad == null) {
                break missingId;
            }

            id = R.id.image_multi;
            ImageView imageMulti = ViewBindings.findChildViewById(rootView, id);
            if (imageMulti == null) {
                break missingId;
            }

            id = R.id.imageviewUserProfile;
            ImageView imageviewUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageviewUserProfile == null) {
                break missingId;
            }

            id = R.id.img_conference_arrow;
            ImageView imgConferenceArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgConferenceArrow == null) {
                break missingId;
            }

            id = R.id.iv_contact_image;
            ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
            if (ivContactImage == null) {
                break missingId;
            }

            id = R.id.lin_call_close;
            LinearLayout linCallClose = ViewBindings.findChildViewById(rootView, id);
            if (linCallClose == null) {
                break missingId;
            }

            id = R.id.lin_conference;
            LinearLayout linConference = ViewBindings.findChildViewById(rootView, id);
            if (linConference == null) {
                break missingId;
            }

            id = R.id.lin_conference_arrow;
            LinearLayout linConferenceArrow = ViewBindings.findChildViewById(rootView, id);
            if (linConferenceArrow == null) {
                break missingId;
            }

            // Declared RelativeLayout, so if the view at lin_info_call is another class, the cast
            // for this assignment throws ClassCastException instead of taking the missing-view
            // path.
            id = R.id.lin_info_call;
            RelativeLayout linInfoCall = ViewBindings.findChildViewById(rootView, id);
            if (linInfoCall == null) {
                break missingId;
            }

            id = R.id.lin_keyboard_tdmf;
            LinearLayout linKeyboardTdmf = ViewBindings.findChildViewById(rootView, id);
            if (linKeyboardTdmf == null) {
                break missingId;
            }

            id = R.id.lin_transfer;
            LinearLayout linTransfer = ViewBindings.findChildViewById(rootView, id);
            if (linTransfer == null) {
                break missingId;
            }

            id = R.id.ln_call_controlles;
            LinearLayout lnCallControlles = ViewBindings.findChildViewById(rootView, id);
            if (lnCallControlles == null) {
                break missingId;
            }

            // Found like the other views; being a RecyclerView only changes the type the lookup
            // result is cast to.
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.textviewUsername;
            TextView textviewUsername = ViewBindings.findChildViewById(rootView, id);
            if (textviewUsername == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.txtCallCounter;
            TextView txtCallCounter = ViewBindings.findChildViewById(rootView, id);
            if (txtCallCounter == null) {
                break missingId;
            }

            id = R.id.txt_tmdf_numbers;
            TextView txtTmdfNumbers = ViewBindings.findChildViewById(rootView, id);
            if (txtTmdfNumbers == null) {
                break missingId;
            }

            // Last lookup. Getting past it means every required view exists, and only then is a
            // binding built.
            id = R.id.txtTransfer;
            TextView txtTransfer = ViewBindings.findChildViewById(rootView, id);
            if (txtTransfer == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all children are found. A root
            // of another type therefore passes every lookup and then fails with ClassCastException
            // rather than the missing-view message.
            return new ActivityVoiceCallBinding((RelativeLayout) rootView, btn0, btn0Linlay, btn1,
                    btn1Chars, btn1Linlay, btn2, btn2Chars, btn2linlay, btn3, btn3Chars,
                    btn3Linlay, btn4, btn4Chars, btn4Linlay, btn5, btn5Chars, btn5Linlay, btn6,
                    btn6Chars, btn6Linlay, btn7, btn7Chars, btn7Linlay, btn8, btn8Chars,
                    btn8Linlay, btn9, btn9Chars, btn9Linlay, btnAstrik, btnAstrikLinlay, btnStar,
                    btnStarLinlay, callStatusTextView, imageBluetouth, imageCallClose,
                    imageCallHold, imageCallKeyboard, imageCallMic, imageCallMute, imageCallTransfer,
                    imageCallVideo, imageDialpad, imageMulti, imageviewUserProfile,
                    imgConferenceArrow, ivContactImage, linCallClose, linConference,
                    linConferenceArrow, linInfoCall, linKeyboardTdmf, linTransfer, lnCallControlles,
                    rvList, textviewUsername, tvContactName, txtCallCounter, txtTmdfNumbers,
                    txtTransfer);
        }
        // Reached only through a break, with id still holding the resource that failed.
        // getResourceName returns it in package:type/entry form, and throws
        // Resources.NotFoundException if rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resource name, for example text ending
        // in id/btn5 when that view is absent. Only the first missing view is ever reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
