/*
 * Fixed label strings for a dialog title, an agent name and an OK button caption.
 */
package com.syratec.integrations.client.bridge;

public class Messages {

    public static final String ABOUT_DIALOG_TITLE = "About";
    public static final String FIVE9_AGENT_BRIDGE_NAME = "WS Agent";
    public static final String LOGGING_OK_BUTTON = "OK";
}
