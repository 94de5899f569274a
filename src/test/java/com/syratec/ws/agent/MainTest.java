/*
 * Tests the program over real HTTP. Each case starts the server on a free port, reads the status
 * code and Location header without following redirects, and stops the server. One case runs main
 * itself, finds the visible about window among all frames, hides it and checks that the server
 * still redirects.
 */
package com.syratec.ws.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;
import com.syratec.ws.agent.ui.AboutDialog;

import java.awt.Frame;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainTest {

    private static HttpURLConnection get(int port, String path) throws Exception {
        URL url = new URL("http://localhost:" + port + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // If redirects were followed, the test would see the final target's answer instead of the
        // 302 and its Location.
        conn.setInstanceFollowRedirects(false);
        return conn;
    }

    private static String answer(String target, String path) throws Exception {
        HttpServer server = Main.startServer(0, target);
        try {
            HttpURLConnection conn = get(server.getAddress().getPort(), path);
            return conn.getResponseCode() + " " + conn.getHeaderField("Location");
        } finally {
            // stop(0) closes the server at once, even when the request or assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void mainOpensAboutWindowAndServesAfterItIsHidden() throws Exception {
        int port;
        // Opening and closing a socket on port 0 finds a free number to pass to main, which only
        // accepts an explicit port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Main.main(new String[] { String.valueOf(port) });
        // The event queue runs tasks in order, so waiting for this empty task makes sure the
        // window task queued by main has already run.
        SwingUtilities.invokeAndWait(() -> { });
        AboutDialog dialog = null;
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof AboutDialog && frame.isVisible()) {
                dialog = (AboutDialog) frame;
            }
        }
        assertNotNull(dialog);
        dialog.setVisible(false);
        assertEquals(302, get(port, "/a/b?x=1").getResponseCode());
    }

    @Test
    public void redirectsUnderVersionFolderOnThisServer() throws Exception {
        // With no target, the Location is only the versioned path, relative to this same server.
        assertEquals("302 /V130.295.0/a/b?x=1", answer(null, "/a/b?x=1"));
    }

    @Test
    public void redirectsUnderVersionFolderOnTarget() throws Exception {
        assertEquals("302 http://localhost:9090/V130.295.0/a/b?x=1", answer("http://localhost:9090", "/a/b?x=1"));
    }

    @Test
    public void redirectKeepsEscapedSlashAndAmpersand() throws Exception {
        assertEquals("302 http://localhost:9090/V130.295.0/a%2Fb?q=a%26b", answer("http://localhost:9090", "/a%2Fb?q=a%26b"));
    }

    @Test
    public void invalidTargetAnswers500() throws Exception {
        // The space in the host makes the target unparsable, so the answer is 500 and
        // getHeaderField returns null.
        assertEquals("500 null", answer("http://bad host", "/a/b?x=1"));
    }
}
