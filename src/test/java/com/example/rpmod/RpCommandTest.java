/*
 * Runs the rp command through the server Main with only Steve online and compares everything
 * printed, both the packets Steve receives and the feedback lines, in order. Random pack UUIDs are
 * masked as U so the expected strings stay fixed, and the last test checks the permission
 * requirement directly on a dispatcher.
 */
package com.example.rpmod;

import static org.junit.Assert.assertEquals;

import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import org.junit.Test;

public class RpCommandTest {

    /**
     * Removal packet with an empty id, which removes every pack.
     */
    private static final String CLEAR = "Steve <- class_9053[id=Optional.empty]\n";

    private static String sent(String name) {
        // Expected print of a send packet for the pack at url x:name, with its id already masked
        // as U.
        return "Steve <- class_2720[id=U, url=x:" + name + ", hash=, required=true, prompt=Optional[Applying pack: " + name + "]]\n";
    }

    // What the stand-in server prints for these lines, with Steve online.
    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed));
        try {
            Main.main(new String[] {"Steve"});
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        // Takes the 36 characters after the first id= and replaces them everywhere with U, so
        // every packet in a run must carry that same id.
        return text.replace(text.replaceAll("(?s).*?id=(.{36}).*", "$1"), "U");
    }

    @Test
    public void pushSendsTopPackAndRePushKeepsItsPlace() throws Exception {
        // Re-pushing a resends b, so a keeps its place below b.
        assertEquals(sent("a") + "Pushed pack 'a'\n" + sent("b") + "Pushed pack 'b'\n" + sent("b") + "Pushed pack 'a'\n",
            run("rp push Steve a \"x:a\"", "rp push Steve b \"x:b\"", "rp push Steve a \"x:a\""));
    }

    @Test
    public void popByNameSendsNewTopAndClearsWhenEmpty() throws Exception {
        // Popping c, which was never pushed, still resends a, and popping the last pack sends
        // CLEAR.
        assertEquals(sent("a") + "Pushed pack 'a'\n" + sent("b") + "Pushed pack 'b'\n"
                + sent("a") + "Removed pack 'b'\n" + sent("a") + "Removed pack 'c'\n" + CLEAR + "Removed pack 'a'\n",
            run("rp push Steve a \"x:a\"", "rp push Steve b \"x:b\"",
                "rp pop Steve b", "rp pop Steve c", "rp pop Steve a"));
    }

    @Test
    public void popAllClearsEvenWithNothingRecorded() throws Exception {
        // The final pop finds nothing to send, so it prints only feedback.
        assertEquals(sent("a") + "Pushed pack 'a'\n" + CLEAR + "Cleared all packs\n" + CLEAR + "Cleared all packs\nRemoved pack 'a'\n",
            run("rp push Steve a \"x:a\"", "rp pop Steve", "rp pop Steve", "rp pop Steve a"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void sourceBelowLevelTwoIsRefused() {
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        RpCommand.register(dispatcher);
        // A level 1 source makes the dispatcher skip the guarded node and throw.
        dispatcher.execute("rp pop Steve", new class_2168(1, Map.of("Steve", new class_3222("Steve"))));
    }
}
