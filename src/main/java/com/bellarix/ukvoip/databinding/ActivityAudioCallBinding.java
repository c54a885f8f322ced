/*
 * Binds the audio-call layout, R.layout.activity_audio_call, to typed references: a LinearLayout
 * root, four ImageButtons, one ImageView, two TextViews and two plain Views. inflate builds the
 * tree and always hands it to bind. bind resolves the nine children one after another and
 * constructs the binding only if every one exists. Otherwise it throws a NullPointerException
 * naming the first missing id. The constructor is private, so bind is the only way an instance
 * comes into being, and every field is non-null afterwards.
 */
package com.bellarix.ukvoip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellarix.ukvoip.R;

public final class ActivityAudioCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton audioCallHungUpBtn;

    @NonNull
    public final ImageView audioCallIv;

    @NonNull
    public final ImageButton audioCallMic;

    @NonNull
    public final ImageButton audioCallPause;

    @NonNull
    public final TextView audioCallTvName;

    @NonNull
    public final TextView audioCallTvStatus;

    @NonNull
    public final ImageButton audioCallVolume;

    /**
     * Typed as plain View, so the lookup accepts whatever widget carries this id.
     */
    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    private ActivityAudioCallBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton audioCallHungUpBtn, @NonNull ImageView audioCallIv,
            @NonNull ImageButton audioCallMic, @NonNull ImageButton audioCallPause,
            @NonNull TextView audioCallTvName, @NonNull TextView audioCallTvStatus,
            @NonNull ImageButton audioCallVolume, @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.audioCallHungUpBtn = audioCallHungUpBtn;
        this.audioCallIv = audioCallIv;
        this.audioCallMic = audioCallMic;
        this.audioCallPause = audioCallPause;
        this.audioCallTvName = audioCallTvName;
        this.audioCallTvStatus = audioCallTvStatus;
        this.audioCallVolume = audioCallVolume;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent: the root gets no parent-specific layout params and
     * stays detached.
     */
    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested; the root is added by hand below,
        // after the parent has supplied layout params. A null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_audio_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioCallBinding bind(@NonNull View rootView) {
        // id always names the view being looked up at that moment, so the error path after the
        // block can report exactly which one was absent.
        int id;
        missingId: {
            id = R.id.audio_call_hungUp_btn;
            // findChildViewById is generic, so the found view is cast to the declared type on
            // assignment. A view with this id that is not an ImageButton causes ClassCastException
            // rather than a break.
            ImageButton audioCallHungUpBtn = ViewBindings.findChildViewById(rootView, id);
            if (audioCallHungUpBtn == null) {
                break missingId;
            }

            id = R.id.audio_call_iv;
            ImageView audioCallIv = ViewBindings.findChildViewById(rootView, id);
            if (audioCallIv == null) {
                break missingId;
            }

            id = R.id.audio_call_mic;
            ImageButton audioCallMic = ViewBindings.findChildViewById(rootView, id);
            if (audioCallMic == null) {
                break missingId;
            }

            id = R.id.audio_call_pause;
            ImageButton audioCallPause = ViewBindings.findChildViewById(rootView, id);
            if (audioCallPause == null) {
                break missingId;
            }

            // Lookup order matters for the error message. If audio_call_tv_name is missing, the
            // four earlier lookups succeed, the break fires here, and audio_call_tv_status,
            // audio_call_volume, view2 and view3 are never searched.
            id = R.id.audio_call_tv_name;
            TextView audioCallTvName = ViewBindings.findChildViewById(rootView, id);
            if (audioCallTvName == null) {
                break missingId;
            }

            id = R.id.audio_call_tv_status;
            TextView audioCallTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (audioCallTvStatus == null) {
                break missingId;
            }

            id = R.id.audio_call_volume;
            ImageButton audioCallVolume = ViewBindings.findChildViewById(rootView, id);
            if (audioCallVolume == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // All nine children were found. The cast requires the layout root to be a
            // LinearLayout; otherwise a ClassCastException is thrown.
            return new ActivityAudioCallBinding((LinearLayout) rootView, audioCallHungUpBtn,
                    audioCallIv, audioCallMic, audioCallPause, audioCallTvName, audioCallTvStatus,
                    audioCallVolume, view2, view3);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
