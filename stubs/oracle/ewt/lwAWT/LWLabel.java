// Stand-in for the maker's lightweight label, shown by a Swing JLabel: the mnemonic character is
// underlined, and Alt with it moves the focus into the component the label is for.
package oracle.ewt.lwAWT;

import java.awt.Component;

import javax.swing.JLabel;

public class LWLabel extends LWComponent {

  public LWLabel() {
    this("");
  }

  public LWLabel(String text) {
    this(new JLabel(text));
  }

  private LWLabel(JLabel label) {
    super(label);
    _label = label;
  }

  public String getText() {
    return _label.getText();
  }

  public void setText(String text) {
    _label.setText(text);
  }

  public void setLabelFor(Component c) {
    _label.setLabelFor(c);
  }

  public void setMnemonicIndex(int index) {
    // -1: no mnemonic
    _label.setDisplayedMnemonic(index < 0 ? 0 : _label.getText().charAt(index));
    _label.setDisplayedMnemonicIndex(index);
  }

  private JLabel _label;
}
