/*
 * Starts a loopback-only HTTP server that sends every path to a handler built from an optional
 * target, then shows the about window on the Swing event thread. The server starts before the
 * window task is queued, so requests are answered while the window is open and after it is hidden.
 */
package com.syratec.ws.agent;

import com.sun.net.httpserver.HttpServer;
import com.syratec.ws.agent.handler.VersioningHandler;
import com.syratec.ws.agent.ui.AboutDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.swing.SwingUtilities;

public class Main {

    public static void main(String[] args) throws IOException {
        // With no first argument the port is 8080; a non-numeric argument throws
        // NumberFormatException before anything starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        // Without a second argument the target stays null and goes to the handler as is.
        String target = args.length > 1 ? args[1] : null;
        startServer(port, target);
        SwingUtilities.invokeLater(() -> {
            AboutDialog dialog = new AboutDialog();
            dialog.centerLocation();
            dialog.setVisible(true);
        });
    }

    static HttpServer startServer(int port, String target) throws IOException {
        // Only local connections can reach the loopback address, and backlog 0 leaves the queue
        // length to the system default; port 0 binds a free port, which callers read back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new VersioningHandler(target)); //$NON-NLS-1$
        server.start();
        return server;
    }
}
