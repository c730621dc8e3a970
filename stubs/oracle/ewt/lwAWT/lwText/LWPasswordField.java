// Stand-in for the maker's lightweight password field: typed text shown masked (Swing JPasswordField).
package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

public class LWPasswordField extends LWTextField {

  public LWPasswordField() {
    super(new JPasswordField());
  }
}
