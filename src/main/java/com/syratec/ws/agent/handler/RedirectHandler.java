/*
 * Answers every request with a temporary redirect to the same raw path and query on the target's
 * scheme, host and port. If a URI cannot be parsed, it answers 500 instead. Neither answer has a
 * body, and the exchange is closed either way.
 */
package com.syratec.ws.agent.handler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

public class RedirectHandler implements HttpHandler {

    protected final String target;

    public RedirectHandler(String target) {
        this.target = target;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getResponseHeaders().set("Location", getNewUri(exchange.getRequestURI()).toString()); //$NON-NLS-1$
            // A length of -1 means no body, so nothing needs writing to the response stream before
            // close.
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_TEMP, -1);
        } catch (URISyntaxException ex) {
            // The Location header is set only after the new URI is built, so a 500 carries no
            // Location.
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
        }
        exchange.close();
    }

    // Scheme, host and port come from the target; path and query, still escaped, from the current URI.
    protected URI getNewUri(URI currentUri) throws URISyntaxException {
        URI targetUri = new URI(target);
        String query = currentUri.getRawQuery() == null ? "" : "?" + currentUri.getRawQuery(); //$NON-NLS-1$ //$NON-NLS-2$
        return new URI(targetUri.getScheme(), null, targetUri.getHost(), targetUri.getPort(), null, null, null).resolve(new URI(currentUri.getRawPath() + query));
    }
}
