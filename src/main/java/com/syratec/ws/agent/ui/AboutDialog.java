/*
 * Builds a fixed-size about window: a logo and window icon loaded from the classpath when present,
 * a panel of product, version and build text, and an OK button that hides the window.
 * centerLocation places the window mid-screen using the size set at the end of the constructor, so
 * call it after construction.
 */
package com.syratec.ws.agent.ui;

import com.syratec.cc.ui.i18n.agent.MessageConstants;
import com.syratec.integrations.client.bridge.Messages;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class AboutDialog extends JFrame {

    private static final String LOGO_RESOURCE = "resources/icon/Five9_product_logo_100_52.png";
    private static final String ICON_RESOURCE = "resources/icon/bridge.png";

    private static final String FIVE9_VCC_NAME = "{0} {1}";

    private static final Logger LOG = Logger.getLogger(AboutDialog.class);

    public AboutDialog() {
        super(Messages.ABOUT_DIALOG_TITLE);
        LOG.trace("AboutDialog::AboutDialog()");

        setResizable(false);
        setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER makes each added component end its row, so the logo, text panel and button
        // stack vertically in the order they are added.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;

        // A missing resource gives a null URL and is skipped; a RuntimeException while creating an
        // image is logged, and the rest of the window is still built.
        try {
            URL logoUrl = AboutDialog.class.getClassLoader().getResource(LOGO_RESOURCE);
            if (logoUrl != null) {
                ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(logoUrl));
                add(new JLabel(icon), c);
            }

            URL iconUrl = LogSettingsDialog.class.getClassLoader().getResource(ICON_RESOURCE);
            if (iconUrl != null) {
                setIconImage(Toolkit.getDefaultToolkit().createImage(iconUrl));
            }
        } catch (RuntimeException ex) {
            LOG.error("Error loading icon", ex);
        }

        // The seven rows match the seven labels added below, two of them blank spacers; an eighth
        // label would make GridLayout add a second column.
        JPanel panelDescription = new JPanel(new GridLayout(7, 1));
        panelDescription.setBorder(new EmptyBorder(5, 15, 5, 5));
        panelDescription.add(new Label(Messages.FIVE9_AGENT_BRIDGE_NAME));
        panelDescription.add(new Label(""));//$NON-NLS-1$
        panelDescription.add(new Label(MessageFormat.format(FIVE9_VCC_NAME, "Five9", "Service Edition"))); //$NON-NLS-1$ //$NON-NLS-2$
        panelDescription.add(new Label(MessageFormat.format(MessageConstants.MSG_ABOUT_AGENT_VERSION_ID,
                "130.295.0")));
        panelDescription.add(new Label(MessageFormat.format(MessageConstants.MSG_ABOUT_AGENT_BUILD_ID,
                "WEBAGENT", "20220816", "2000")));
        panelDescription.add(new Label("")); //$NON-NLS-1$
        panelDescription.add(new Label("Copyright (c) 2001-2022 Five9 Inc. All Rights Reserved."));

        add(panelDescription, c);

        JButton okButton = new JButton(new AbstractAction(Messages.LOGGING_OK_BUTTON) {
            public void actionPerformed(ActionEvent e) {
                // Hides rather than disposes, so the same instance can be shown again.
                AboutDialog.this.setVisible(false);
            }
        });

        // The button keeps its preferred size at the trailing edge instead of stretching like the
        // rows above it.
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.LINE_END;
        add(okButton, c);

        pack();
        Dimension curSize = this.getSize();
        // Adds margin to the packed size; for example, 300x200 becomes 330x220.
        this.setSize(curSize.width + 30, curSize.height + 20);
    }

    public void centerLocation() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Integer division centers the window; a 330-pixel-wide window on a 1920-pixel screen gets
        // x = 795.
        int x = (screenSize.width - this.getWidth()) / 2;
        int y = (screenSize.height - this.getHeight()) / 2;
        this.setLocation(x, y);
    }
}
