/*
 * Tests NewMultiItemDP through its public setters and getters and through the AWT component tree
 * it builds. The tree, of, find and panel helpers walk that tree to check which labels and items
 * appear, and in what order. JUnit 4 creates a fresh instance for each test method, so each test
 * starts from an untouched page.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;

import org.junit.Test;

public class NewMultiItemDPTest {

  /** Gives the test the highlight colour the host sets. */
  static class Page extends NewMultiItemDP {
    /**
     * Exposes the protected highlight field so the mark test can compare backgrounds against it.
     */
    Color markColor() {
      return _markColor;
    }
  }

  private final Page page = new Page();

  @Test
  public void typesBuildItemsInTheirGroups() {
    // Types come as label/type pairs. The test expects type names upper-cased ("popdown" becomes
    // POPDOWN), the unknown "WHATEVER" taken as TEXTFIELD, '&' removed from labels, and _TWO types
    // placed in the radio group rather than the north group.
    page.setTypes(new String[] {"&Name:", "TEXTFIELD", "Port &Number", "popdown", "Pass:", "SECURE_TWO",
                                "", "LABEL_TWO", "Odd:", "WHATEVER"});
    assertArrayEquals(new String[] {"TEXTFIELD", "POPDOWN", "SECURE_TWO", "LABEL_TWO", "TEXTFIELD"}, page.getTypes());
    assertArrayEquals(new String[] {"Name:", "Port Number", "Pass:", "", "Odd:"}, page.getLabels());
    // The group's own prompt, a MultiLineLabel, comes first, followed by each label and its item
    // in pair order.
    assertEquals(Arrays.asList("MultiLineLabel", "Name:", "LWTextField", "Port Number", "LWChoice", "Odd:", "LWTextField"),
                 panel(page.getNorthPrompt()));
    assertEquals(Arrays.asList("MultiLineLabel", "Pass:", "LWPasswordField", ""), panel(page.getRadioPrompt()));
    // The unlabelled item takes the small default font
    assertEquals(9, find(page.getRadioPrompt()).getParent().getComponent(3).getFont().getSize());
  }

  @Test
  public void setTypesAgainLeavesOnlyTheNewLabelsAndItems() {
    page.setTypes(new String[] {"A", "TEXTFIELD", "B", "SECURE", "C", "LABEL_TWO"});
    // A second setTypes must replace the first call's labels and items rather than append to them,
    // so only two pairs and two selections remain.
    page.setTypes(new String[] {"D", "POPDOWN_TWO", "E", "TEXTFIELD"});
    assertEquals(Arrays.asList("MultiLineLabel", "E", "LWTextField"), panel(page.getNorthPrompt()));
    assertEquals(Arrays.asList("MultiLineLabel", "D", "LWChoice"), panel(page.getRadioPrompt()));
    assertArrayEquals(new String[] {"D", "E"}, page.getLabels());
    assertArrayEquals(new String[] {"POPDOWN_TWO", "TEXTFIELD"}, page.getTypes());
    assertEquals(2, page.getSelections().length);
  }

  @Test
  public void selectionsGoIntoEachKindOfItemAndBack() {
    // Choices are set before the types so that the drop-down built afterwards receives them.
    page.setChoices(new String[] {"a", "b"});
    page.setTypes(new String[] {"T", "TEXTFIELD", "S", "SECURE", "L", "LABEL", "C", "POPDOWN"});
    page.setSelections(new String[] {"text", "secret", "shown", "b"});
    assertArrayEquals(new String[] {"text", "secret", "shown", "b"}, page.getSelections());
    // A shorter array is expected to change only the first item; the other three keep their
    // values.
    page.setSelections(new String[] {"new"});
    assertArrayEquals(new String[] {"new", "secret", "shown", "b"}, page.getSelections());
  }

  @Test
  public void choicesFillTheFirstDropDownOnlyWithoutStacking() {
    page.setChoices(new String[] {"x", "y"});
    page.setTypes(new String[] {"A", "POPDOWN", "B", "POPDOWN_TWO"});
    page.setSelections(new String[] {"y", "y"});
    // The second drop-down gets no entries, so "y" cannot be selected there and its selection
    // reads null.
    assertArrayEquals(new String[] {"y", null}, page.getSelections());
    page.setChoices(new String[] {"p", "q"});
    // The new choices replace the old list instead of stacking onto it. A non-editable JComboBox
    // ignores "y", which is no longer listed, and keeps the first added entry "p" as its
    // selection.
    page.setSelections(new String[] {"y"});
    assertArrayEquals(new String[] {"p", "q"}, page.getChoices());
    assertArrayEquals(new String[] {"p", null}, page.getSelections());
  }

  @Test
  public void promptsAndTitlesShowTheirNewText() {
    page.setPrompt("P");
    page.setNorthPrompt("N");
    page.setRadioPrompt("R");
    page.setNorthGroupTitle("NT");
    page.setRadioGroupTitle("RT");
    String[] shown = {page.getPrompt(), page.getNorthPrompt(), page.getRadioPrompt(),
                      page.getNorthGroupTitle(), page.getRadioGroupTitle()};
    assertArrayEquals(new String[] {"P", "N", "R", "NT", "RT"}, shown);
    for(String text : shown) {
      // find throws AssertionError when no label shows the text, so this call alone checks that
      // the text is displayed.
      find(text);
    }
  }

  @Test
  public void markShowsTheColourOnItsPartsOnlyAndUnmarkRestores() throws Exception {
    page.setTypes(new String[] {"A", "POPDOWN", "B", "TEXTFIELD", "C", "POPDOWN_TWO"});
    page.setPrompt("P");
    List<Component> all = tree(page);
    // All drop-downs first, then all text fields; marking Types and Selections is expected to
    // highlight exactly this set.
    List<Component> items = new ArrayList<Component>(of(LWChoice.class));
    items.addAll(of(LWTextField.class));
    Map<String, List<Component>> parts = new LinkedHashMap<String, List<Component>>();
    parts.put("Prompt", Arrays.asList(find("P")));
    parts.put("Labels", Arrays.asList(find("A"), find("B"), find("C")));
    parts.put("Types", items);
    parts.put("Selections", items);
    // Only the first drop-down, because choices fill that one alone.
    parts.put("Choices", of(LWChoice.class).subList(0, 1));
    parts.put("NorthPrompt", Arrays.asList(find(page.getNorthPrompt())));
    parts.put("RadioPrompt", Arrays.asList(find(page.getRadioPrompt())));
    parts.put("NorthGroupTitle", Arrays.asList(find(page.getNorthGroupTitle())));
    parts.put("RadioGroupTitle", Arrays.asList(find(page.getRadioGroupTitle())));
    for(Map.Entry<String, List<Component>> part : parts.entrySet()) {
      String name = part.getKey();
      List<Color> before = backgrounds(all);
      // Each map key must name a public markX/unmarkX pair; getMethod throws NoSuchMethodException
      // otherwise.
      NewMultiItemDP.class.getMethod("mark" + name).invoke(page);
      for(int i=0; i<all.size(); i++) {
        Component c = all.get(i);
        if(part.getValue().contains(c)) {
          assertEquals(name, page.markColor(), c.getBackground());
        }else if(!inside(c, part.getValue())) {
          assertEquals(name, before.get(i), c.getBackground());
        }
      }
      NewMultiItemDP.class.getMethod("unmark" + name).invoke(page);
      // Unmarking must restore every background, nested ones included, to the exact value it had
      // before.
      assertEquals(name, before, backgrounds(all));
    }
  }

  @Test
  public void isProtectedOnlyForSelectionsWithAPasswordField() {
    page.setTypes(new String[] {"A", "TEXTFIELD"});
    assertFalse(page.isProtected("Selections"));
    page.setTypes(new String[] {"A", "TEXTFIELD", "B", "SECURE_TWO"});
    // The part name is matched regardless of case.
    assertTrue(page.isProtected("sELECTIONS"));
    assertFalse(page.isProtected("Labels"));
  }

  @Test
  public void validationIsAlwaysZero() {
    // The page is expected to ignore the value it is given.
    page.setValidation(Integer.valueOf(7));
    assertEquals(Integer.valueOf(0), page.getValidation());
  }

  @Test
  public void mnemonicIsUnderlinedAndLeadsToItsField() {
    page.setTypes(new String[] {"&Instance Name:", "TEXTFIELD", "Port", "TEXTFIELD"});
    // Component 0 of an LWLabel is its JLabel view, the only child LWComponent adds.
    JLabel shown = (JLabel)((Container)find("Instance Name:")).getComponent(0);
    assertEquals('I', shown.getDisplayedMnemonic());
    assertEquals(0, shown.getDisplayedMnemonicIndex());
    assertSame(of(LWTextField.class).get(0), shown.getLabelFor());
    // Without '&', the label shows no mnemonic and reports index -1.
    assertEquals(-1, ((JLabel)((Container)find("Port")).getComponent(0)).getDisplayedMnemonicIndex());
  }

  /**
   * Depth-first, each parent before its children, so repeated calls on an unchanged tree list the
   * components in the same order, and colour lists can be compared index by index.
   */
  private static List<Component> tree(Container parent) {
    List<Component> all = new ArrayList<Component>();
    for(Component c : parent.getComponents()) {
      all.add(c);
      if(c instanceof Container) {
        all.addAll(tree((Container)c));
      }
    }
    return all;
  }

  private List<Component> of(Class<?> kind) {
    List<Component> found = new ArrayList<Component>();
    for(Component c : tree(page)) {
      if(kind.isInstance(c)) {
        found.add(c);
      }
    }
    return found;
  }

  /** The label or multi-line label on the page that shows text. */
  private Component find(String text) {
    for(Component c : tree(page)) {
      // The first match in tree order wins, so with duplicate texts the earliest label is
      // returned.
      if((c instanceof LWLabel && ((LWLabel)c).getText().equals(text))
         || (c instanceof MultiLineLabel && ((MultiLineLabel)c).getText().equals(text))) {
        return c;
      }
    }
    throw new AssertionError("not on the page: " + text);
  }

  /** What the panel holding prompt shows, a child each: a label's text, else the item's kind. */
  private List<String> panel(String prompt) {
    List<String> shown = new ArrayList<String>();
    // The parent of the group's prompt label is the group panel, so its children are that group's
    // prompt, labels and items.
    for(Component c : find(prompt).getParent().getComponents()) {
      shown.add(c instanceof LWLabel ? ((LWLabel)c).getText() : c.getClass().getSimpleName());
    }
    return shown;
  }

  private static boolean inside(Component c, List<Component> parts) {
    for(Component part : parts) {
      // isDescendingFrom is also true when c is the part itself; those cases are handled earlier
      // by the contains check.
      if(part instanceof Container && SwingUtilities.isDescendingFrom(c, part)) {
        return true;
      }
    }
    return false;
  }

  private static List<Color> backgrounds(List<Component> all) {
    List<Color> colors = new ArrayList<Color>();
    for(Component c : all) {
      colors.add(c.getBackground());
    }
    return colors;
  }
}
