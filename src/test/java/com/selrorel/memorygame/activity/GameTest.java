/*
 * Robolectric tests of the game flow, from the size screen through the board to the results and
 * quit dialogs. Each board is built from an intent carrying theme 8, round shape and vector
 * drawables. Tests tap cards through performClick, find partners by comparing view tags, and drive
 * the delayed turn-back by advancing the main looper. Started activities are read back with
 * getNextStartedActivity and checked for their class and extras. Sounds are checked through the
 * shadow pool from Sounds.
 */
package com.selrorel.memorygame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.selrorel.memorygame.R;
import com.selrorel.memorygame.Sounds;
import com.selrorel.memorygame.f.AfterGameDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * launchSizeField would give theme 8 shape 0, so seeing shape 1 come back means the extra was
     * passed along unchanged.
     */
    private static Intent theme(Intent intent) {
        return intent.putExtra("select_themes", 8).putExtra("shape", 1).putExtra("vector_drawable", true);
    }

    private static void assertTheme(Intent intent) {
        assertEquals(8, intent.getIntExtra("select_themes", -1));
        assertEquals(1, intent.getIntExtra("shape", -1));
        assertTrue(intent.getBooleanExtra("vector_drawable", false));
    }

    /**
     * Fails if no activity was started, at getComponent on null, or if the started class differs.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup() runs onCreate, so the deck is dealt before this returns.
     */
    private static BoardActivity board(int columns, int rows) {
        Intent intent = theme(new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class))
                .putExtra("number_column", columns).putExtra("number_row", rows);
        return Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
    }

    /**
     * Keeps only ImageViews, so the Space of an odd board is left out.
     */
    private static List<ImageView> cards(BoardActivity board) {
        GridLayout grid = board.findViewById(R.id.board_grid);
        List<ImageView> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof ImageView) {
                cards.add((ImageView) grid.getChildAt(i));
            }
        }
        return cards;
    }

    /** Another card with the same face as {@code card}, or with a different one. */
    private static ImageView find(List<ImageView> cards, ImageView card, boolean sameFace) {
        // Throws AssertionError when no card fits; on a 2 x 2 board each card has exactly one
        // partner and two cards of the other face.
        for (ImageView other : cards) {
            if (other != card && other.getTag().equals(card.getTag()) == sameFace) {
                return other;
            }
        }
        throw new AssertionError();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sizeButtonsOpenTheBoard() throws Exception {
        Intent intent = theme(new Intent(RuntimeEnvironment.getApplication(), SizeFieldActivity.class));
        SizeFieldActivity sizes = Robolectric.buildActivity(SizeFieldActivity.class, intent).setup().get();
        // The default layout has no 8 x 9 button.
        assertNull(sizes.findViewById(R.id.btn8X9));
        sizes.findViewById(R.id.btn4X7).performClick();
        // 4X7 means 4 columns and 7 rows.
        Intent board = next(sizes, BoardActivity.class);
        assertEquals(4, board.getIntExtra("number_column", -1));
        assertEquals(7, board.getIntExtra("number_row", -1));
        assertTheme(board);
        // Reads the first FirebaseAnalytics log line, which must name the chosen size.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("event_4X7"));
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.multimedia));
        sizes.findViewById(R.id.btn_go_to_home).performClick();
        next(sizes, MainActivity.class);
        // Home finishes the size screen as well as opening the menu.
        assertTrue(sizes.isFinishing());

        // Adding the sw600dp qualifier switches to the layout that has an 8 x 10 button.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        SizeFieldActivity tablet = Robolectric.buildActivity(SizeFieldActivity.class, intent).setup().get();
        tablet.findViewById(R.id.btn8X10).performClick();
        assertEquals(10, next(tablet, BoardActivity.class).getIntExtra("number_row", -1));
    }

    @Test
    public void twoByTwoBoardPlayedToTheEnd() throws Exception {
        BoardActivity board = board(2, 2);
        List<ImageView> cards = cards(board);
        assertEquals(4, cards.size());
        ImageView first = cards.get(0);
        ImageView pair = find(cards, first, true);
        ImageView other = find(cards, first, false);
        ImageView otherPair = find(cards, other, true);

        // A mismatch: try 1, with the turn-back posted for 1000 ms.
        first.performClick();
        other.performClick();
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.cartoon_slide_whistle_descend));
        pair.performClick(); // waits for the wrong pair to turn back
        // Still face down, because waiting was true when it was tapped.
        assertFalse(pair.isSelected());
        // Runs the turn-back and moves the clock, which is where the 0:01 play time comes from.
        idle(1000);
        assertFalse(first.isSelected());
        assertFalse(other.isSelected());

        // Try 2 finds a pair; try 3 below finds the last one and ends the round.
        first.performClick();
        pair.performClick();
        assertTrue(first.isSelected() && pair.isSelected());
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.magic_spell2));
        other.performClick();
        otherPair.performClick();
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.sound_ex_machina));
        // Lets the fragment transaction for the results dialog run.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment results = (DialogFragment) board.getFragmentManager().findFragmentByTag("after_game_dialog");
        // The line format belongs to AfterGameDialog; the six values come from showResults.
        String text = ((TextView) results.getDialog().findViewById(R.id.tv_result)).getText().toString();
        // three tries for two pairs: bonus 5 x (4 - 3)
        assertEquals("Time: 0:01\nTries: 3\nFound: 2\nPoints: 20\nBonus: 5\nTotal: 25", text);
    }

    @Test
    public void threeByThreeBoardHasAnEmptyMiddleAndUpCardsIgnoreTaps() {
        BoardActivity board = board(3, 3);
        GridLayout grid = board.findViewById(R.id.board_grid);
        assertEquals(9, grid.getChildCount());
        // Index 4 is the middle of nine cells, left as a Space.
        assertTrue(grid.getChildAt(4) instanceof Space);
        List<ImageView> cards = cards(board);
        Set<Object> faces = new HashSet<>();
        for (ImageView card : cards) {
            faces.add(card.getTag());
        }
        // Eight cards, two of each of four faces.
        assertEquals(4, faces.size());

        ImageView first = cards.get(0);
        first.performClick();
        // Ignored: the card is already selected, so it is still the first card of this try.
        first.performClick();
        ImageView other = find(cards, first, false);
        // The second card of the try is a mismatch, so both cards turn back after the delay.
        other.performClick();
        idle(1000);
        assertFalse(first.isSelected());
        assertFalse(other.isSelected());
    }

    private static AfterGameDialog results() {
        // A 3-column, 4-row board only hosts the dialog; the dialog takes rows first, so the 4 and
        // 3 below match it.
        BoardActivity board = board(3, 4);
        AfterGameDialog dialog = AfterGameDialog.newInstance(4, 3, 8, 1,
                new String[]{"0:10", "6", "6", "60", "30", "90"}, true);
        dialog.show(board.getFragmentManager(), "after_game_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static Intent press(DialogFragment dialog, int buttonId, Class<?> expected) {
        // The activity is read before the click, since the press finishes it.
        Activity board = dialog.getActivity();
        dialog.getDialog().findViewById(buttonId).performClick();
        // Every result button finishes the board before opening the next screen.
        assertTrue(board.isFinishing());
        return next(board, expected);
    }

    @Test
    public void resultDialogButtons() {
        // Play again must reopen a board of the same 3 columns and 4 rows with the same theme.
        Intent again = press(results(), R.id.btn_play_again, BoardActivity.class);
        assertEquals(3, again.getIntExtra("number_column", -1));
        assertEquals(4, again.getIntExtra("number_row", -1));
        assertTheme(again);
        // Each press needs a fresh dialog, because the previous board is finishing.
        assertTheme(press(results(), R.id.btn_size_board, SizeFieldActivity.class));
        press(results(), R.id.btn_home, MainActivity.class);
    }

    @Test
    public void backOnTheBoardAsksBeforeLeaving() {
        BoardActivity board = board(2, 2);
        ImageView card = cards(board).get(0);
        // One card is turned up, to check that it survives answering No.
        card.performClick();
        board.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment quit = (DialogFragment) board.getFragmentManager().findFragmentByTag("quit_dialog");
        quit.getDialog().findViewById(R.id.btn_no_dialog_quit).performClick();
        assertFalse(board.isFinishing());
        // No leaves the round as it was, with the card still up.
        assertTrue(card.isSelected());

        board.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        quit = (DialogFragment) board.getFragmentManager().findFragmentByTag("quit_dialog");
        quit.getDialog().findViewById(R.id.btn_yes_dialog_quit).performClick();
        assertTrue(board.isFinishing());
        // Yes opens the size screen with the theme extras from onBackPressed's bundle.
        assertTheme(next(board, SizeFieldActivity.class));
    }
}
