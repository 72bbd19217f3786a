/*
 * Shows the end-of-game results in a near-full-screen dialog and sends the player to the next
 * screen. newInstance packs the board size, theme, shape, six result strings and a vector flag
 * into arguments. onCreate unpacks them, onCreateView builds the result text and wires three
 * buttons, and onStart sizes the window. Each button click plays a sound, starts the next activity
 * with the extras it needs, then dismisses the dialog and finishes the host activity.
 */
package com.selrorel.memorygame.f;

import android.app.Dialog;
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
import com.selrorel.memorygame.activity.BoardActivity;
import com.selrorel.memorygame.activity.MainActivity;
import com.selrorel.memorygame.activity.SizeFieldActivity;

public class AfterGameDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView and read in onStart, which the fragment lifecycle calls later, so
     * the window sizing depends on onCreateView having run first.
     */
    private ApplicationWrapper appWrapper;
    private TextView resultText;
    private Button playAgainButton;
    private Button sizeBoardButton;
    private Button homeButton;
    private int boardRow;
    private int boardColumn;
    private int theme;
    private int shape;
    /**
     * Six display strings in a fixed order: time, tries, found, points, bonus and total.
     * onCreateView reads indices 0 to 5, so a shorter array throws ArrayIndexOutOfBoundsException
     * and a missing one throws NullPointerException.
     */
    private String[] resultStrings;
    private boolean vectorDrawable;

    /**
     * These keys must match the ones read back in onCreate(). A key renamed on one side only reads
     * back as 0, false or null.
     */
    public static AfterGameDialog newInstance(int rows, int columns, int selectedThemes, int boardShape, String[] resultStrings, boolean vectorDrawable) {
        AfterGameDialog afterGameDialog = new AfterGameDialog();
        Bundle args = new Bundle();
        args.putInt("after_game_arg_row", rows);
        args.putInt("after_game_arg_column", columns);
        args.putInt("after_game_arg_theme", selectedThemes);
        args.putInt("after_game_arg_shape", boardShape);
        args.putStringArray("after_game_result_array", resultStrings);
        args.putBoolean("vector_drawable", vectorDrawable);
        afterGameDialog.setArguments(args);
        return afterGameDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Leaves a 16dp margin in each dimension; at density 2.0 that is 32 px, so a 1080 by 1920
        // screen gives a 1048 by 1888 window.
        window.setLayout(appWrapper.screenWidth - toPixels(16), appWrapper.screenHeight - toPixels(16));
        window.setDimAmount(0.0f);
        window.setGravity(Gravity.CENTER);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public int toPixels(float dp) {
        // Uses the host activity's density, and the cast truncates any fraction; for example, 16dp
        // at density 1.33 gives 21.28, which returns 21.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appWrapper = (ApplicationWrapper) getActivity().getApplication();
        appWrapper.initDisplayMetrics(getActivity());

        Typeface.createFromAsset(getActivity().getAssets(), "junegull.ttf");
        // A window feature must be requested before content is attached, which is why this happens
        // here and not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.after_game_fragment, container, false);

        playAgainButton = view.findViewById(R.id.btn_play_again);
        playAgainButton.setOnClickListener(this);
        sizeBoardButton = view.findViewById(R.id.btn_size_board);
        sizeBoardButton.setOnClickListener(this);
        homeButton = view.findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);

        resultText = view.findViewById(R.id.tv_result);
        // Each line is a localized label, a space and the matching result string; the lines are
        // joined by newlines with no trailing newline.
        String sResult = getString(R.string.after_game_dialog_txt_time) + " " + resultStrings[0] + "\n" +
                getString(R.string.after_game_dialog_txt_tries) + " " + resultStrings[1] + "\n" +
                getString(R.string.after_game_dialog_txt_found) + " " + resultStrings[2] + "\n" +
                getString(R.string.after_game_dialog_txt_points) + " " + resultStrings[3] + "\n" +
                getString(R.string.after_game_dialog_txt_bonus) + " " + resultStrings[4] + "\n" +
                getString(R.string.after_game_dialog_txt_total) + " " + resultStrings[5];
        resultText.setText(sResult);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so resultStrings is ready when the text is built. A
        // key that is absent from the arguments reads back as 0 or false.
        boardRow = getArguments().getInt("after_game_arg_row");
        boardColumn = getArguments().getInt("after_game_arg_column");
        theme = getArguments().getInt("after_game_arg_theme");
        shape = getArguments().getInt("after_game_arg_shape");
        resultStrings = getArguments().getStringArray("after_game_result_array");
        vectorDrawable = getArguments().getBoolean("vector_drawable");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back button is ignored while the result dialog is shown
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Plays for every click, including ids that fall through to the default branch.
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundBubblePop);
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_play_again:
                intent = new Intent(getActivity(), BoardActivity.class);
                // Only play again passes the board size, so the new board keeps the same rows and
                // columns.
                intent.putExtra("number_column", boardColumn);
                intent.putExtra("number_row", boardRow);
                break;
            case R.id.btn_size_board:
                intent = new Intent(getActivity(), SizeFieldActivity.class);
                break;
            case R.id.btn_home:
                // Home skips the shared extras below and finishes the host before dismissing,
                // which is the reverse of the order in the other branches.
                intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
                dismiss();
                return;
            default:
                return;
        }
        // Reached only by play again and size board, and both carry the theme, shape and vector
        // flag forward.
        intent.putExtra("select_themes", theme);
        intent.putExtra("shape", shape);
        intent.putExtra("vector_drawable", vectorDrawable);
        startActivity(intent);
        dismiss();
        getActivity().finish();
    }
}
