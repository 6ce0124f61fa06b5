package com.jalletia.phoster;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs the app under Robolectric (PhoneSession) with the content
 * server stand-in, reading the phone's commands on standard input.
 */
public class Phone {
    public static void main(String[] args) throws Exception {
        Result result = JUnitCore.runClasses(PhoneSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
