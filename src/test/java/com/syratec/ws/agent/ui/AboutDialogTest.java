/*
 * Checks the about window's component order, its version and build lines, its icon, that OK hides
 * it, and that centring places it mid-screen.
 */
package com.syratec.ws.agent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class AboutDialogTest {

    @Test
    public void showsLinesBelowLogoOkHidesAndCentres() throws Exception {
        AboutDialog dialog = new AboutDialog();
        // The content pane must hold the logo, a text container and the OK button in that order,
        // or these casts fail.
        Component[] parts = dialog.getContentPane().getComponents();
        JLabel logo = (JLabel) parts[0];
        Container text = (Container) parts[1];
        JButton ok = (JButton) parts[2];

        // Indexes 3 and 4 of the text container are AWT Labels holding the filled-in version and
        // build patterns.
        assertEquals("Version 130.295.0", ((Label) text.getComponent(3)).getText());
        assertEquals("Build WEBAGENT 20220816 2000", ((Label) text.getComponent(4)).getText());
        assertNotNull(dialog.getIconImage());
        // The bottom of the logo must not reach below the top of the text.
        assertTrue(logo.getY() + logo.getHeight() <= text.getY());

        dialog.setVisible(true);
        ok.doClick();
        assertFalse(dialog.isVisible());
        // Without the X peer's late configure events the bounds stay as set.
        dialog.dispose();
        // Example: for a 400x300 window on a 1920x1080 screen, the expected origin is (760, 390);
        // integer division drops any odd half pixel.
        dialog.centerLocation();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals((screen.width - dialog.getWidth()) / 2, dialog.getX());
        assertEquals((screen.height - dialog.getHeight()) / 2, dialog.getY());
    }
}
