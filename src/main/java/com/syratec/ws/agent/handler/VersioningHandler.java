package com.syratec.ws.agent.handler;

import java.net.URI;
import java.net.URISyntaxException;

public class VersioningHandler extends RedirectHandler {

    private static final String VERSION_FOLDER = "/V130.295.0";

    public VersioningHandler() {
        super(null);
    }

    public VersioningHandler(String target) {
        super(target);
    }

    @Override
    protected URI getNewUri(URI currentUri) throws URISyntaxException {
        URI baseNewUri;
        // With no target the current URI is kept as is, so only the version prefix is added.
        if (target == null) {
            baseNewUri = currentUri;
        } else {
            baseNewUri = super.getNewUri(currentUri);
        }
        // Only the path changes: "/a/b?x=1" becomes "/V130.295.0/a/b?x=1". The raw parts keep escapes such as %26 as sent.
        String query = baseNewUri.getRawQuery() == null ? "" : "?" + baseNewUri.getRawQuery(); //$NON-NLS-1$ //$NON-NLS-2$
        String fragment = baseNewUri.getRawFragment() == null ? "" : "#" + baseNewUri.getRawFragment(); //$NON-NLS-1$ //$NON-NLS-2$
        return baseNewUri.resolve(new URI(VERSION_FOLDER + baseNewUri.getRawPath() + query + fragment));
    }
}
