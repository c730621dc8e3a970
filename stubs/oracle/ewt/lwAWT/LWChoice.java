// Stand-in for the maker's lightweight drop-down list, shown by a Swing JComboBox.
package oracle.ewt.lwAWT;

import javax.swing.JComboBox;

public class LWChoice extends LWComponent {

  public LWChoice() {
    this(new JComboBox<String>());
  }

  private LWChoice(JComboBox<String> box) {
    super(box);
    _box = box;
  }

  public void addItem(String item) {
    _box.addItem(item);
  }

  /** Empties the list of entries. */
  public void removeAll() {
    _box.removeAllItems();
  }

  public void select(String item) {
    _box.setSelectedItem(item);
  }

  public String getSelectedItem() {
    return (String)_box.getSelectedItem();
  }

  private JComboBox<String> _box;
}
