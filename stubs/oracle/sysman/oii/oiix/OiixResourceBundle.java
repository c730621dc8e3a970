// Stand-in for the host installer's resource bundle: strings from OiixResources.properties beside it.
package oracle.sysman.oii.oiix;

import java.util.ResourceBundle;

public class OiixResourceBundle {

  public static String getString(String key) {
    return _bundle.getString(key);
  }

  private static final ResourceBundle _bundle = ResourceBundle.getBundle("oracle.sysman.oii.oiix.OiixResources");
}
