/*
 * Runs the app from SplashActivity under Robolectric, on a 411x891 dp xhdpi screen with native
 * graphics, then drives it through a Driver with commands read line by line from standard input.
 * Each command line is split into a word and an argument and dispatched to one Driver call. After
 * the start, and after each recognised command, show prints what is on screen. albumShown lives
 * across the whole session, so each saved album entry is reported once. The run ends on quit or at
 * end of input.
 */
package com.jalletia.phoster;

import com.jalletia.phoster.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * One session of the app, started from its launcher activity, driven by commands on standard
 * input (see the README). Not a test: surefire does not pick it up; Phone runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    /**
     * Index of the next phone.saved entry to print; show advances it, so an entry saved earlier is
     * never printed twice.
     */
    private int albumShown;

    @Test
    public void run() throws Exception {
        Driver phone = new Driver(new File("target/phone"));
        phone.album(new File("target/phone/album"));
        phone.start(SplashActivity.class);
        show(phone, "start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without printing a screen, so a
            // command script can carry comments.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The limit of 2 keeps the argument's inner spaces: "type @et_content a b" gives
            // "type" and "@et_content a b".
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            boolean done;
            switch (w[0]) {
                case "tap":
                    // "@iv_ok 2" matches the id-and-count form and splits into target and count;
                    // "同意", "@iv_ok" or any text with spaces stays one target with count 1.
                    String[] n = arg.matches("@\\S+\\s+\\d+") ? arg.split("\\s+") : new String[]{arg, "1"};
                    done = phone.tap(n[0], Integer.parseInt(n[1]));
                    break;
                case "drag":
                    String[] d = arg.split("\\s+");
                    // The last four words are the coordinates and at is the index of the first
                    // one. "@sb_alpha 0.98 0.5 0.5 0.5" has five words, so at is 1 and the count
                    // is 1; six words make at 2 and d[1] the count. With fewer than five words at
                    // is below 1, and the && stops before any parsing.
                    int at = d.length - 4;
                    done = at >= 1 && phone.drag(d[0], at > 1 ? Integer.parseInt(d[1]) : 1, Float.parseFloat(d[at]),
                            Float.parseFloat(d[at + 1]), Float.parseFloat(d[at + 2]), Float.parseFloat(d[at + 3]));
                    break;
                case "type":
                    // Without a leading @id the target is null and the whole argument is the text;
                    // "@et_content" alone gives a one-element array, so the text becomes "".
                    String[] t = arg.startsWith("@") ? arg.split("\\s+", 2) : new String[]{null, arg};
                    done = phone.type(t[0], t.length > 1 ? t[1] : "");
                    break;
                case "back":
                    phone.back();
                    done = true;
                    break;
                case "wait":
                    // With no argument it waits 1000 ms. A non-numeric argument, like a bad count
                    // in tap or drag, throws out of run, and Phone then prints the trace and exits
                    // with 1.
                    phone.pass(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                    done = true;
                    break;
                case "allow":
                case "deny":
                    done = phone.answerPermissions(w[0].equals("allow"));
                    break;
                case "pick":
                    done = phone.pick(new File(arg).getAbsoluteFile());
                    break;
                case "quit":
                    // Returns without a final show, so quit prints nothing.
                    return;
                default:
                    System.out.println("? commands: tap TEXT|@id [N], drag @id [N] X1 Y1 X2 Y2, type [@id] TEXT, back, wait MS, allow, deny, pick FILE, quit");
                    // An unknown word prints the usage line and skips show.
                    continue;
            }
            // A false result from the Driver still prints the screen, with the line marked so the
            // user sees that the command found no target.
            show(phone, done ? line : line + "  (nothing to do that to)");
        }
    }

    private void show(Driver phone, String what) {
        // front() can be null, which prints "no screen"; " + dialog" is added while the Driver
        // reports an open dialog.
        System.out.println("== " + what + " -> " + (phone.front() == null ? "no screen"
                : phone.front().getClass().getSimpleName()) + (phone.dialog() != null ? " + dialog" : ""));
        for (String t : phone.texts()) {
            System.out.println("  " + t);
        }
        for (String t : phone.web()) {
            System.out.println("  web: " + t);
        }
        for (String t : phone.toasts()) {
            System.out.println("  toast: " + t);
        }
        while (albumShown < phone.saved.size()) {
            System.out.println("  album: saved " + phone.saved.get(albumShown++));
        }
        // Each intent is removed as it is printed, so the next show lists only intents started
        // since.
        while (!phone.outside.isEmpty()) {
            System.out.println("  (started outside the app: " + phone.outside.remove(0) + ")");
        }
        System.out.println("  png: " + phone.screenshot());
        System.out.flush();
    }
}
