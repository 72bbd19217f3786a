/*
 * Asks the player to confirm leaving and, on yes, either returns to the board size screen or
 * closes the app. newInstance stores the quit type in the caller's Bundle, and onCreate reads it
 * back along with the theme, shape and vector flag for type 1. onCreateView styles the buttons by
 * host activity, onStart sizes the window, and no simply dismisses.
 */
package com.selrorel.memorygame.f;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.activity.SizeFieldActivity;

public class QuitDialog extends DialogFragment implements View.OnClickListener {
    private ApplicationWrapper appWrapper;
    private TextView messageText;
    private Button noButton;
    private Button yesButton;
    private String localClassName;
    private int quitType;
    private int shape;
    private int themes;
    private boolean vectorDrawable;

    /**
     * Writes QUIT into the caller's own Bundle, so args must be non-null and the caller sees the
     * added key. For type 1 it should already hold select_themes, shape and vector_drawable.
     */
    public static QuitDialog newInstance(int quit, Bundle args) {
        QuitDialog dialog = new QuitDialog();
        args.putInt("QUIT", quit);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Full width less 16dp and a third of the screen height, for example 640 px on a 1920 px
        // screen. appWrapper is assigned in onCreateView, which runs before onStart.
        window.setLayout(appWrapper.screenWidth - toPixels(16), appWrapper.screenHeight / 3);
        window.setDimAmount(0.0f);
        window.setGravity(Gravity.CENTER);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public int toPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appWrapper = (ApplicationWrapper) getActivity().getApplication();
        appWrapper.initDisplayMetrics(getActivity());

        Typeface.createFromAsset(getActivity().getAssets(), "junegull.ttf");
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.quit_dialog_fragment, container, false);

        noButton = view.findViewById(R.id.btn_no_dialog_quit);
        yesButton = view.findViewById(R.id.btn_yes_dialog_quit);
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

        messageText = view.findViewById(R.id.dg_fr_quit_message);

        // Button style follows the activity that opened the dialog
        localClassName = getActivity().getLocalClassName();
        // getLocalClassName gives the class name relative to the app package. Any other host keeps
        // the layout's default message text and button backgrounds.
        switch (localClassName) {
            case "activity.MainActivity":
                messageText.setText(getString(R.string.tv_quit_message));
                yesButton.setBackgroundResource(R.drawable.button_selector_theme);
                noButton.setBackgroundResource(R.drawable.button_selector_theme);
                break;
            case "activity.BoardActivity":
                messageText.setText(getString(R.string.tv_quit_message));
                yesButton.setBackgroundResource(R.drawable.button_selector_board);
                noButton.setBackgroundResource(R.drawable.button_selector_board);
                break;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quitType = getArguments().getInt("QUIT");
        // For other types these fields stay 0 and false; they are read only when quitType is 1.
        if (quitType == 1) {
            themes = getArguments().getInt("select_themes");
            shape = getArguments().getInt("shape");
            vectorDrawable = getArguments().getBoolean("vector_drawable");
        }
    }

    @Override
    public void onClick(View view) {
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundBubblePop);
        switch (view.getId()) {
            case R.id.btn_yes_dialog_quit:
                Intent intent;
                // 1: back to the board size screen, 2: close the app
                if (quitType == 1) {
                    intent = new Intent(getActivity(), SizeFieldActivity.class);
                    intent.putExtra("select_themes", themes);
                    intent.putExtra("shape", shape);
                    intent.putExtra("vector_drawable", vectorDrawable);
                    // Starts the size screen, then dismisses and finishes the host, so pressing
                    // back from the size screen does not return here.
                    getActivity().startActivity(intent);
                    dismiss();
                    getActivity().finish();
                }
                if (quitType == 2) {
                    dismiss();
                    // finishAffinity finishes this activity and the ones below it in the task that
                    // share its affinity.
                    getActivity().finishAffinity();
                    return;
                }
                return;
            case R.id.btn_no_dialog_quit:
                dismiss();
                return;
            default:
                return;
        }
    }
}
