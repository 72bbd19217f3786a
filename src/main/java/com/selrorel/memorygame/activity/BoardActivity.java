/*
 * Runs one round of the pairs game on a grid built in code. onCreate reads the board size and
 * theme from the intent extras, loads the face drawables and deals a shuffled deck into the
 * GridLayout, storing each card's face index in its view tag. Taps go through onClick, which keeps
 * the first card up in firstShown and counts a try on every second card. A pair is left up; any
 * other two get a delayed turn-back, and the waiting flag blocks taps until it runs. When
 * pairsFound reaches pairCount, showResults hands the time, tries and score to AfterGameDialog.
 */
package com.selrorel.memorygame.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Space;

import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.f.AfterGameDialog;
import com.selrorel.memorygame.f.QuitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The game: columns x rows cards face down. Two cards shown are one try; a pair stays up, any
 * other two turn back. When all pairs are up, AfterGameDialog shows the results.
 */
public class BoardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Milliseconds a mismatched pair stays up before both cards turn back.
     */
    private static final int TURN_BACK_DELAY = 1000;
    private static final int POINTS_PER_PAIR = 10;
    /**
     * Points for each try under twice the pair count; see showResults.
     */
    private static final int BONUS_PER_TRY_SAVED = 5;

    /**
     * Runs the delayed turn-backs on the main thread; onDestroy clears it.
     */
    private final Handler handler = new Handler();
    private ApplicationWrapper application;
    private int columnNumber;
    private int rowNumber;
    private int selectedTheme;
    private int shape;
    private boolean vectorDrawable;
    private int[] faceDrawables;
    /**
     * The first card of the current try while it is the only unmatched card up, otherwise null.
     */
    private ImageView firstShown;
    /**
     * True while two cards that are not a pair wait to turn back; taps wait too.
     */
    private boolean waiting;
    /**
     * Set by dealCards to half the cells, rounded down; the round ends when pairsFound equals it.
     */
    private int pairCount;
    private int pairsFound;
    /**
     * One per second card shown, whether or not it matches.
     */
    private int tries;
    /**
     * elapsedRealtime when the board was dealt; showResults subtracts it to get the play time.
     */
    private long startTime;

    private void readIntentExtras() {
        // Without extras every field stays 0 or false; dealCards needs both counts above zero
        // because it divides by them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            columnNumber = extras.getInt("number_column");
            rowNumber = extras.getInt("number_row");
            selectedTheme = extras.getInt("select_themes");
            shape = extras.getInt("shape");
            vectorDrawable = extras.getBoolean("vector_drawable");
        }
    }

    /**
     * Every theme shows the same placeholder faces, one for each pair of the largest board.
     */
    private void loadFaces() {
        TypedArray faces = getResources().obtainTypedArray(R.array.card_faces);
        // dealCards hands out face numbers 0 to pairCount - 1, and onClick uses them as indexes
        // into this array.
        faceDrawables = new int[faces.length()];
        for (int i = 0; i < faceDrawables.length; i++) {
            faceDrawables[i] = faces.getResourceId(i, 0);
        }
        // The TypedArray may be recycled only after every id has been read from it.
        faces.recycle();
    }

    /**
     * Cards are square, as large as the screen less its margins allows for this board.
     */
    private void dealCards() {
        int cells = columnNumber * rowNumber;
        // Odd products round down: 3 x 3 gives 9 cells and 4 pairs, so 8 cards and one spare cell.
        pairCount = cells / 2;
        List<Integer> deck = new ArrayList<>();
        for (int face = 0; face < pairCount; face++) {
            deck.add(face);
            deck.add(face);
        }
        // The deck holds each face twice, e.g. a 2 x 2 board gives [0,0,1,1] before shuffling.
        Collections.shuffle(deck);
        // The smaller of the per-column width and the per-row height wins. Width 1080 with margin
        // 40 over 4 columns gives 250, and height 1920 with margin 100 over 5 rows gives 344, so
        // cards are 250 pixels wide. The padding is then 250/6 = 41 for round cards or 250/12 = 20
        // for square ones.
        int size = Math.min((application.screenWidth - 2 * application.horizontalMargin) / columnNumber,
                (application.screenHeight - 2 * application.verticalMarginBoard) / rowNumber);
        // a round card keeps its face inside the circle
        int padding = size / (shape == 1 ? 6 : 12);

        GridLayout board = findViewById(R.id.board_grid);
        board.setColumnCount(columnNumber);
        board.setRowCount(rowNumber);
        // Cells fill the grid row by row; on a 3 x 3 board the skipped cell is index 4, so exactly
        // 8 cards take the 8 deck entries.
        for (int cell = 0; cell < cells; cell++) {
            View view;
            // an odd board leaves its middle cell empty
            if (cells % 2 == 1 && cell == cells / 2) {
                view = new Space(this);
            } else {
                // deck.remove(0) takes the next shuffled face, so the deck is empty once the last
                // card is made.
                ImageView card = new ImageView(this);
                // the card's tag is its face index
                card.setTag(deck.remove(0));
                card.setImageResource(R.drawable.card_back);
                card.setBackground(cardOutline());
                card.setPadding(padding, padding, padding, padding);
                card.setOnClickListener(this);
                view = card;
            }
            // Space cells get the same size so the grid keeps its shape.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            board.addView(view, params);
        }
    }

    /**
     * shape 1 gives round cards, 0 square ones.
     */
    private GradientDrawable cardOutline() {
        // A new drawable for each card, stroked 4 pixels in the outline colour over a
        // text-coloured fill.
        GradientDrawable outline = new GradientDrawable();
        outline.setShape(shape == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        outline.setColor(getResources().getColor(R.color.text));
        outline.setStroke(4, getResources().getColor(R.color.card_outline));
        return outline;
    }

    private static int face(View card) {
        // Only cards carry a tag; the Space cell gets no click listener, so it never reaches here.
        return (Integer) card.getTag();
    }

    private void turnBack(ImageView card) {
        card.setImageResource(R.drawable.card_back);
        // Clearing the selection lets onClick accept the card again.
        card.setSelected(false);
    }

    /**
     * The six results in AfterGameDialog's order: time, tries, found, points, bonus, total.
     */
    private void showResults() {
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundExMachina);
        // Whole seconds, shown as minutes and two-digit seconds: 75 becomes 1:15.
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        int points = POINTS_PER_PAIR * pairsFound;
        // Each try below twice the pair count earns 5. Six pairs found in 8 tries give 5 x (12 -
        // 8) = 20, while 15 tries give 0 through the max.
        int bonus = BONUS_PER_TRY_SAVED * Math.max(0, 2 * pairCount - tries);
        String[] results = {
                String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60),
                String.valueOf(tries),
                String.valueOf(pairsFound),
                String.valueOf(points),
                String.valueOf(bonus),
                String.valueOf(points + bonus)};
        AfterGameDialog.newInstance(rowNumber, columnNumber, selectedTheme, shape, results, vectorDrawable)
                .show(getFragmentManager(), "after_game_dialog");
    }

    /**
     * A card that is up (selected) takes no tap.
     */
    @Override
    public void onClick(View view) {
        final ImageView card = (ImageView) view;
        // waiting ignores taps during the turn-back delay; a selected card is either the first of
        // this try or part of a found pair.
        if (waiting || card.isSelected()) {
            return;
        }
        card.setImageResource(faceDrawables[face(card)]);
        card.setSelected(true);
        // First card of a try: keep it up and wait for the second.
        if (firstShown == null) {
            firstShown = card;
            return;
        }
        final ImageView first = firstShown;
        // Cleared before the comparison, so the next tap starts a new try in either outcome.
        firstShown = null;
        tries++;
        if (face(first) == face(card)) {
            pairsFound++;
            ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundMagicSpell2);
            // Found pairs stay selected, so they never take taps again.
            if (pairsFound == pairCount) {
                showResults();
            }
        } else {
            ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundSlideWhistle);
            // The Runnable captures first and card because firstShown is already null; waiting
            // drops only after both cards have turned back.
            waiting = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    turnBack(first);
                    turnBack(card);
                    waiting = false;
                }
            }, TURN_BACK_DELAY);
        }
    }

    /**
     * Back asks before the game is left for the size screen.
     */
    @Override
    public void onBackPressed() {
        // The bundle holds the theme, shape and drawable kind, but not the board size.
        Bundle bundle = new Bundle();
        bundle.putInt("select_themes", selectedTheme);
        bundle.putInt("shape", shape);
        bundle.putBoolean("vector_drawable", vectorDrawable);
        QuitDialog.newInstance(1, bundle).show(getFragmentManager(), "quit_dialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        // initDisplayMetrics runs before dealCards, which reads the screen sizes and margins from
        // the application.
        application = (ApplicationWrapper) getApplication();
        application.initDisplayMetrics(this);

        readIntentExtras();
        loadFaces();
        dealCards();
        // Timing starts only once the board is built.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, so a turn-back never runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
