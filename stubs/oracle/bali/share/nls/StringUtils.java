// Stand-in for the maker's string utilities: '&' marks the mnemonic character.
package oracle.bali.share.nls;

public class StringUtils {

  public static String stripMnemonic(String text) {
    int index = getMnemonicIndex(text);
    return index < 0 ? text : text.substring(0, index) + text.substring(index + 1);
  }

  /** Index of the mnemonic in the stripped text, -1 for none. */
  public static int getMnemonicIndex(String text) {
    return text.indexOf('&');
  }
}
