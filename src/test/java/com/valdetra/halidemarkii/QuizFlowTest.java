/*
 * Drives the quiz by clicking each screen's answer buttons, found by their words, and learns where
 * each click leads from Robolectric's record of started activities. One test tries every answer on
 * each screen. The other walks from Check1 to CheckFin and checks the total that CheckFin shows.
 * Data.acertadas is static and shared by every screen, so it is reset before each test.
 */
package com.valdetra.halidemarkii;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ten questions, clicked through the layouts' buttons, and the count that CheckFin shows. */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
    private static final String[] ANSWERS = {"Uno", "Dos", "Tres", "Cuatro"};
    /** The right answer of Check1 to Check10. */
    private static final String[] RIGHT =
            {"Tres", "Uno", "Dos", "Dos", "Tres", "Cuatro", "Uno", "Tres", "Dos", "Dos"};
    private static final Class<?>[] SCREENS = {Check1.class, Check2.class, Check3.class,
            Check4.class, Check5.class, Check6.class, Check7.class, Check8.class, Check9.class,
            Check10.class, CheckFin.class};

    @Before
    public void noAnswerYet() {
        Data.acertadas = 0;
    }

    @Test
    public void everyAnswerOpensTheNextScreenAndOnlyTheRightOneCounts() {
        for (int i = 0; i < 10; i++) {
            Activity screen = start(SCREENS[i], null);
            for (String answer : ANSWERS) {
                int before = Data.acertadas;
                // Robolectric only records the started activity, so the same screen takes all four
                // clicks and its onRestart never runs to take a point back: the count only grows.
                Screens.button(screen.getWindow(), answer).performClick();
                // This pops the intent that the click recorded, so each click is checked on its
                // own.
                Intent next = shadowOf(screen).getNextStartedActivity();
                assertEquals(SCREENS[i + 1].getName(), next.getComponent().getClassName());
                assertEquals(SCREENS[i].getSimpleName() + " " + answer,
                        answer.equals(RIGHT[i]) ? before + 1 : before, Data.acertadas);
            }
        }
    }

    @Test
    public void walkingTheQuizEndsOnCheckFinShowingTheRightAnswers() throws Exception {
        Activity screen = start(Check1.class, null);
        for (int i = 0; i < 10; i++) {
            // Right on six screens, wrong on the other four.
            String answer = i % 3 != 0 ? RIGHT[i] : RIGHT[i].equals("Uno") ? "Dos" : "Uno";
            Screens.button(screen.getWindow(), answer).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(SCREENS[i + 1].getName(), next.getComponent().getClassName());
            // Each next screen is built from the intent that the click produced; after i = 9 this
            // is CheckFin.
            screen = start(Class.forName(next.getComponent().getClassName()), next);
        }
        assertEquals("6 / 10", ((TextView) screen.findViewById(R.id.resultado)).getText().toString());
    }

    private static Activity start(Class<?> screen, Intent intent) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }
}
