// Stand-in for the maker's lightweight one-line text field, shown by a Swing JTextField.
package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextField;

import oracle.ewt.lwAWT.LWComponent;

public class LWTextField extends LWComponent {

  public LWTextField() {
    this(new JTextField());
  }

  protected LWTextField(JTextField field) {
    super(field);
    _field = field;
  }

  public String getText() {
    return _field.getText();
  }

  public void setText(String text) {
    _field.setText(text);
  }

  private JTextField _field;
}
