/*
 * A Swing frame subclass that adds no content or behaviour to JFrame.
 */
package com.syratec.ws.agent.ui;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class LogSettingsDialog extends JFrame {
}
