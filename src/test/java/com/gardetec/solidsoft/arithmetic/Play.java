/*
 * Answers the levels as a player would. It reads the question off the screen and presses buttons
 * to answer it. Keypad levels, which have an Enter button, show the operands in textView2 and
 * textView6 and the operator in textView5. Picture levels show the whole question in textView2,
 * for example "7x8=?". answer works out the result, and answer(level, right) then either types it
 * (or the result plus one) and presses Enter, or clicks a picture that does (or does not) show it.
 * start and next build levels from intents carrying "nextScores", and registerMedia must run
 * before any level plays a sound.
 */
package com.gardetec.solidsoft.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the levels as a player does: it reads each question off the screen and presses the
 * buttons that answer it.
 */
public final class Play {

    /**
     * The four picture choices, each showing one candidate answer.
     */
    private static final int[] PICTURES = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};
    /**
     * Indexed by digit value, so DIGITS[d] is the button for digit d.
     */
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    /**
     * Matches a whole picture question such as "7x8=?", giving groups 7, x and 8. The operands
     * must be unsigned digits, and the operator must be one of -, +, x or the division sign ÷.
     */
    private static final Pattern PICTURE_QUESTION = Pattern.compile("(\\d+)([-+x\u00F7])(\\d+)=\\?");

    private Play() {
    }

    /** The host's part: Robolectric's MediaPlayer plays nothing it has not been told of. */
    public static void registerMedia() {
        // Returns a fresh default MediaInfo for every data source, so any source the levels load
        // is accepted.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    public static <T extends Activity> T start(Class<T> level, int score) {
        // Passes the starting score as the "nextScores" extra and runs create, start, resume and
        // visible through setup.
        return Robolectric.buildActivity(level, new Intent().putExtra("nextScores", score)).setup().get();
    }

    /** Builds the activity that the last click started, from the intent the app gave. */
    public static Activity next(Activity from, Class<?> expected) throws Exception {
        // Checks that the activity the app started is the expected class, then builds it from that
        // same intent so extras such as the score carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Class<? extends Activity> level = Class.forName(expected.getName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(level, intent).setup().get();
    }

    public static void assertReturnsToMenu(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    public static String text(Activity level, int id) {
        return ((TextView) level.findViewById(id)).getText().toString();
    }

    public static boolean isKeypad(Activity level) {
        // Only keypad levels have an Enter button, so its presence picks how the question is read
        // and answered.
        return level.findViewById(R.id.enter) != null;
    }

    /** The answer to the question on screen, worked out from its operands and operator. */
    public static int answer(Activity level) {
        String a, operator, b;
        if (isKeypad(level)) {
            a = text(level, R.id.textView2);
            operator = text(level, R.id.textView5);
            b = text(level, R.id.textView6);
        } else {
            Matcher question = PICTURE_QUESTION.matcher(text(level, R.id.textView2));
            assertTrue(question.matches());
            a = question.group(1);
            operator = question.group(2);
            b = question.group(3);
        }
        // Operands are trimmed because the keypad labels may hold spaces around the numbers.
        int x = Integer.parseInt(a.trim());
        int y = Integer.parseInt(b.trim());
        switch (operator.trim()) {
            case "+": return x + y;
            case "-": return x - y;
            case "x": return x * y;
            // Any operator other than +, - and x is taken as division, and the division must be
            // exact. For example, 42 and 6 give 7, while 43 and 6 fail the assertion.
            default:
                assertEquals(0, x % y);
                return x / y;
        }
    }

    /** The picture buttons whose picture is, or is not, the answer: fl_21 stands for 21. */
    public static ImageButton picture(Activity level, boolean right) {
        // The number in each picture's drawable resource name after the first underscore is
        // compared with the answer. If several buttons fit, the last one in PICTURES is returned,
        // and null is returned if none fits.
        int answer = answer(level);
        ImageButton found = null;
        for (int id : PICTURES) {
            ImageButton button = level.findViewById(id);
            String name = level.getResources().getResourceEntryName(
                    shadowOf(button.getDrawable()).getCreatedFromResId());
            // For example, fl_21 gives the substring "21", which is parsed as 21.
            boolean isAnswer = Integer.parseInt(name.substring(name.indexOf('_') + 1)) == answer;
            if (isAnswer == right) {
                found = button;
            }
        }
        return found;
    }

    public static void type(Activity level, int number) {
        // Presses one button per decimal digit. For example, 305 presses btn3, btn0 and then btn5.
        for (char digit : String.valueOf(number).toCharArray()) {
            level.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    public static void answer(Activity level, boolean right) {
        if (isKeypad(level)) {
            // A wrong keypad answer is the answer plus one, which can never equal the answer.
            type(level, right ? answer(level) : answer(level) + 1);
            level.findViewById(R.id.enter).performClick();
        } else {
            picture(level, right).performClick();
        }
    }

    /** Answers every question right; the level-complete dialog shows after the last and no sooner. */
    public static Dialog playToDialog(Activity level, int questions) {
        // The latest dialog is recorded first. After questions − 1 right answers it must not have
        // changed, and the final answer must bring up a new dialog that is showing. With questions
        // = 1 the loop does not run.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 1; i < questions; i++) {
            answer(level, true);
        }
        assertSame(before, ShadowDialog.getLatestDialog());
        answer(level, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
