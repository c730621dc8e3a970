/*
 * Builds a two-group form panel in which each entry pairs an optional label with an input widget
 * and lets callers read and write the entries as parallel string arrays. The constructor places a
 * top prompt and two group boxes, each with its own prompt, into the shared grid layout. setTypes
 * then rebuilds the rows from label/type pairs, sending each widget to the first or second group
 * box according to its type string. The getters and setters (labels, types, selections, choices)
 * all index the same `_items`, `_labels` and `_panelChoice` arrays, so they must be called after
 * setTypes. The mark/unmark methods swap background colours on the matching widgets.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Type strings ending in "_TWO" (for example "SECURE_TWO") are not constants here; they are built
 * and matched as literals in setTypes, getTypes and createComponent.
 */
public class NewMultiItemDP extends OiifpWizPanel {


    public static final String LABEL            = "LABEL";

    public static final String POPDOWN          = "POPDOWN";

    public static final String SECURE           = "SECURE";

    public static final String TEXTFIELD        = "TEXTFIELD";



    private static final int    INSETS          = 5;

    private static final String DEFAULT_TITLE  = "Default Title";

    private static final String DEFAULT_PROMPT  = "Default Prompt";

  /**
   * One layout instance serves `dlgPanel`, the north container and the radio container, so every
   * component's constraints are kept in this single object.
   */
  private GridBagLayout       gridbag;

  /**
   * Scratch constraints reused by addLabel, addItem and addDlgItem; each sets weighty, gridx,
   * gridy, weightx and gridwidth before calling setConstraints, and the layout keeps its own copy.
   */
  private GridBagConstraints  constraints;

  public NewMultiItemDP() {
    super(DEFAULT_TITLE);

    // Field initializers have already run once super returns, so `_prompt` and the other labels
    // declared at the end of the class exist here.
    mainPanel.add(_prompt,BorderLayout.NORTH);

     gridbag = new GridBagLayout();
     dlgPanel.setLayout(gridbag);
     constraints = new GridBagConstraints();
     constraints.insets = new Insets(INSETS,INSETS,INSETS,INSETS);
     constraints.anchor = GridBagConstraints.NORTHWEST;
     constraints.fill = GridBagConstraints.HORIZONTAL;

     // Zero-length arrays let removeLabels, removeItems and the mark methods loop safely before
     // setTypes is first called.
     _labels = new LWLabel[0];
     _items = new LWComponent[0];
     _panelChoice = new String[0];
     _choices = new String[0];

     // The original backgrounds are captured once here; the unmark methods restore these colours
     // after a mark method has replaced them.
     _promptColor = _prompt.getBackground();
     _itemColor = getBackground();

     m_northPanel = new LWContainer();
     m_northPanel.setLayout(gridbag);

     // The group prompt sits in row 0, spanning four columns, so the item rows that setTypes adds
     // start at row 1 (i/2+1) below it.
     GridBagConstraints constraints_northprompt = new GridBagConstraints();
     constraints_northprompt.insets = new Insets(INSETS,INSETS,INSETS,INSETS);
     constraints_northprompt.gridx = 0;
     constraints_northprompt.gridy = 0;
     constraints_northprompt.gridwidth = 4;
     constraints_northprompt.gridheight = 1;
     constraints_northprompt.fill = GridBagConstraints.BOTH;
     gridbag.setConstraints(_northPrompt,constraints_northprompt);
     m_northPanel.add(_northPrompt);

     GroupBoxContainer gbc_north = new GroupBoxContainer(_northGroupTitle,m_northPanel);

    // Both group boxes are added with last=true, so each gets weighty 1.0 and they share the spare
    // vertical space.
    addDlgItem(gbc_north,0,true);



     m_radioPanel = new LWContainer();
     m_radioPanel.setLayout(gridbag);




     _radioPrompt.setAlignment(java.awt.Label.CENTER);

     // The radio prompt reuses the north prompt's constraints, giving it the same row 0 position
     // inside its own container.
     gridbag.setConstraints(_radioPrompt,constraints_northprompt);
     m_radioPanel.add(_radioPrompt);

     GroupBoxContainer gbc_radio = new GroupBoxContainer(_radioGroupTitle,m_radioPanel);
    addDlgItem(gbc_radio,1,true);

    validate();
  }

  public String getPrompt() {
    return _prompt.getText();
  }

  /**
   * Returns a new array of the label texts in item order; entries for pairs with an empty label
   * text are empty strings.
   */
  public String[] getLabels() {
    int length = _labels.length;
    String[] labels = new String[length];
    for(int i=0; i<length; i++) {
      labels[i] = _labels[i].getText();
    }
    return labels;
  }

  /**
   * Reads back one string per item in setTypes order. A choice yields its selected item; text
   * fields and labels yield their text.
   */
  public String[] getSelections() {
    int length = _items.length;
    String[] selections = new String[length];
    LWComponent item = null;
    for(int i=0; i<length; i++) {
      item = _items[i];
      if( item instanceof LWChoice ){
        selections[i] = ((LWChoice)item).getSelectedItem();
      }else if( item instanceof LWPasswordField ){
        selections[i] = ((LWPasswordField)item).getText();
      }else if( item instanceof LWTextField ){
        selections[i] = ((LWTextField)item).getText();
      }else if( item instanceof LWLabel ){
        selections[i] = ((LWLabel)item).getText();
      }
    }
    return selections;
  }



  /**
   * Always reports 0; setValidation ignores its argument.
   */
  public Integer getValidation() {
    return new Integer(0);
  }

  /**
   * Rebuilds the type names from the actual widget classes plus `_panelChoice`, adding "_TWO" for
   * items in the radio group. Any type that createComponent turned into a text field comes back as
   * "TEXTFIELD" or "TEXTFIELD_TWO".
   */
  public String[] getTypes() {
    int length = _items.length;
    String[] types = new String[length];
    LWComponent item = null;

    for(int i=0; i<length; i++) {
      item = _items[i];
      if( item instanceof LWChoice ){
        if(_panelChoice[i].equalsIgnoreCase("RADIO"))
        {
          types[i] = "POPDOWN_TWO";
        }
        else
        {
          types[i] = POPDOWN;
        }
      }else if( item instanceof LWPasswordField ){
        if(_panelChoice[i].equalsIgnoreCase("RADIO"))
        {
          types[i] = "SECURE_TWO";
        }
        else
        {
          types[i] = SECURE;
        }
      }else if( item instanceof LWTextField ){
        if(_panelChoice[i].equalsIgnoreCase("RADIO"))
        {
          types[i] = "TEXTFIELD_TWO";
        }
        else
        {
          types[i] = TEXTFIELD;
        }
      }else if( item instanceof LWLabel ){
        if(_panelChoice[i].equalsIgnoreCase("RADIO"))
        {
          types[i] = "LABEL_TWO";
        }
        else
        {
          types[i] = LABEL;
        }
      }
    }
    return types;
  }

  /**
   * Returns the stored array itself, so changes the caller makes to it are shared with this panel.
   */
  public String[] getChoices() {
    return _choices;
  }


  public void setPrompt(String prompt) {
    invalidate();
    _prompt.setText(prompt);
    validate();
  }

  /**
   * Each label is removed from the container recorded for its index in `_panelChoice`, so that
   * array must still describe the old rows.
   */
  private void removeLabels() {
    invalidate();
    if(_labels != null) {
      for(int i=0; i<_labels.length; i++) {
        if(_panelChoice[i].equalsIgnoreCase("RADIO"))
          m_radioPanel.remove(_labels[i]);
        else
          m_northPanel.remove(_labels[i]);
      }
      _labels = new LWLabel[0];
    }
    validate();
  }

  /**
   * Puts a label in column 0 with weightx .01, against .99 for items, so nearly all extra width
   * goes to the widget column.
   */
  private void addLabel(LWLabel label,int gridy,boolean last,boolean addToNorthPanel) {
    invalidate();
    if(last) {
      constraints.weighty = 1.0;
    }else {
      constraints.weighty = 0.0;
    }
    constraints.gridx = 0;
    constraints.gridy = gridy;
    constraints.weightx = .01;
    constraints.gridwidth = 1;
    gridbag.setConstraints(label,constraints);

    if(addToNorthPanel)
    {
      m_northPanel.add(label);
    }
    else
    {
      m_radioPanel.add(label);
    }

    validate();
  }



  public void setTypes(String[] typeMap) {
    // Labels and items are removed from whichever panel _panelChoice names, so this must run before
    // the tag array is replaced; labels first, as removeItems empties it.
    removeLabels();
    removeItems(); // Clean up first

    // Pairs are read two at a time: an even index holds the label text, and the next index holds
    // the type. For example, main's 12 entries give 6 items on rows 1 to 6, and last is true only
    // when i is 10.
    myGridy = 2;
    int gridx = 1;
    int itemIndex = 0;
    if(typeMap != null) {
      _items = new LWComponent[typeMap.length/2];
      _panelChoice = new String[typeMap.length/2];
      _labels = new LWLabel[typeMap.length/2];
      boolean last = false;
      for(int i=0; i<typeMap.length; i+=2) {
        last = i == (typeMap.length-2);

        _labels[itemIndex] = new LWLabel(typeMap[i]);
        // The same text that built the label is parsed again here, so the label shows it without
        // its mnemonic marker.
        setMnemonic(_labels[itemIndex], typeMap[i]);

        _items[itemIndex] = createComponent(typeMap[i+1],i);

        // Types ending in "_TWO" go to the second (radio) group box
        if(typeMap[i+1].indexOf("TWO")==-1)
        {
          addToNorthPanel = true;
          _panelChoice[itemIndex] = "NORTH";
        }
        else
        {
          addToNorthPanel = false;
          _panelChoice[itemIndex] = "RADIO";
        }

        // An empty label text leaves the label out of the layout and moves the item to column 0,
        // where addItem also gives it the small font.
        if(!typeMap[i].equals("")){
          addLabel(_labels[itemIndex], i/2+1, last,addToNorthPanel);
          gridx = 1;
        }else {
          gridx = 0;
        }

        addItem(_items[itemIndex], gridx, i/2+1, last,addToNorthPanel);
        itemIndex++;
      }
      // The new rows may contain a fresh choice widget, so the last choices passed to setChoices
      // are loaded into it, and each label is linked to its widget.
      refreshChoices();
      updateLabelsAssociation();
    }
  }

  private void removeItems() {
    invalidate();
    // Both arrays are replaced together, keeping `_items` and `_panelChoice` the same length for
    // later index lookups.
    if(_items != null && _panelChoice != null) {
      for(int i=0; i<_items.length; i++) {
        if(_panelChoice[i].equalsIgnoreCase("RADIO"))
          m_radioPanel.remove(_items[i]);
        else
          m_northPanel.remove(_items[i]);

      }
      _items = new LWComponent[0];
      _panelChoice = new String[0];
    }
    validate();
  }

  /**
   * Maps a type name, ignoring case and with or without "_TWO", to a new widget. Any unrecognised
   * name produces a text field.
   */
  private LWComponent createComponent(String type, int currIndex)
  {
    LWComponent jc;
    if( type.equalsIgnoreCase(POPDOWN) || type.equalsIgnoreCase("POPDOWN_TWO"))
    {
      jc= new LWChoice();
    }
    else if( type.equalsIgnoreCase(SECURE) || type.equalsIgnoreCase("SECURE_TWO"))
    {
      jc =new LWPasswordField();
    }
    else if( type.equalsIgnoreCase(LABEL) || type.equalsIgnoreCase("LABEL_TWO") )
    {
      jc =new LWLabel();
    }
    else
    {  // textfield and any other type
      jc=new LWTextField();
    }
    return jc;
  }

  /**
   * Only the field name "Selections" (in any case) can be protected, and it is protected if any
   * item is a password field.
   */
  public boolean isProtected(String searchField) {
    if(searchField.equalsIgnoreCase("Selections")) {
      LWComponent item = null;
      int length = _items.length;
      for(int i=0; i<length; i++) {
        item = _items[i];
        if( item instanceof LWPasswordField ){
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Items span from their column to the row's end (REMAINDER). last=true gives the final row
   * weighty 1.0 so it takes the leftover height.
   */
  private void addItem(LWComponent item, int gridx, int gridy, boolean last, boolean addToNorthPanel) {
    invalidate();
    if(last) {
      constraints.weighty = 1.0;
    }else {
      constraints.weighty = 0.0;
    }
    constraints.gridx = gridx;
    constraints.gridy = gridy;
    constraints.weightx = .99;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(item,constraints);
    if(gridx == 0) {
      // Items without a label use a small font
      Font f =  new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"),Font.PLAIN,9);
      item.setFont(f);
    }

    if(addToNorthPanel)
    {
      m_northPanel.add(item);
    }
    else
    {
      m_radioPanel.add(item);
    }

    validate();
  }

  /**
   * Walks the given array, not `_items`, so the caller must pass at most one value per item; entry
   * i goes to item i by widget type.
   */
  public void setSelections(String[] selection) {
    LWComponent item = null;
    for(int i=0; i<selection.length; i++) {
      item = _items[i];
      if( item instanceof LWChoice ){
        ((LWChoice)item).select(selection[i]);
      }else if( item instanceof LWPasswordField ){
        ((LWPasswordField)item).setText(selection[i]);
      }else if( item instanceof LWTextField ){
        ((LWTextField)item).setText(selection[i]);
      }else if( item instanceof LWLabel ){
        ((LWLabel)item).setText(selection[i]);
      }
    }
  }

  /**
   * Storing the array before refreshing means choices set before setTypes are applied once a
   * choice widget exists.
   */
  public void setChoices(String[] choices) {
    _choices = choices;
    refreshChoices();
  }

  /**
   * Only the first choice widget in item order receives the choices; any later choices stay empty.
   * Nothing happens if there is no choice or the choices array is null.
   */
  private void refreshChoices() {
    LWChoice choice = null;
    LWComponent item = null;
    for(int i=0; i<_items.length; i++) {
      item = _items[i];
      if( item instanceof LWChoice ){
        choice = (LWChoice)item;
        break;
      }
    }

    if(choice != null && _choices != null) {
      invalidate();
      choice.removeAll();
      for(int i=0; i<_choices.length; i++) {
        choice.addItem(_choices[i]);
      }

    validate();
    }
  }

  public void markPrompt() {
    _prompt.setBackground(_markColor);
  }

  public void markLabels() {
    for(int i=0; i<_labels.length; i++) {
      _labels[i].setBackground(_markColor);
    }
  }

  public void markTypes() {
    for(int i=0; i<_items.length; i++) {
      _items[i].setBackground(_markColor);
    }
  }

  /**
   * Selections and types live in the same widgets, so both are highlighted together.
   */
  public void markSelections() {
    // Visual aide - it's the same field
    markTypes();
  }

  /**
   * Highlights only the first choice widget, the same one refreshChoices fills.
   */
  public void markChoices() {
    LWComponent item = null;
    for(int i=0; i<_items.length; i++) {
      item = _items[i];
      if( item instanceof LWChoice ){
        item.setBackground(_markColor);
        return;
      }
    }
  }

  public void unmarkPrompt() {
    _prompt.setBackground(_promptColor);
  }

  public void unmarkLabels() {
    for(int i=0; i<_labels.length; i++) {
      _labels[i].setBackground(_itemColor);
    }
  }

  public void unmarkTypes() {
    for(int i=0; i<_items.length; i++) {
      _items[i].setBackground(_itemColor);
    }
  }

  public void unmarkSelections() {
    // Visual aide - it's the same field
    unmarkTypes();
  }

  public void unmarkChoices() {
    LWComponent item = null;
    for(int i=0; i<_items.length; i++) {
      item = _items[i];
      if( item instanceof LWChoice ){
        item.setBackground(_itemColor);
        break;
      }
    }
  }

  /**
   * Associates each label with the item at the same index,
   * up to the shorter of the two arrays.
   */
  private void updateLabelsAssociation() {
    if((_labels != null)&&(_items != null)) {
      int length = _labels.length;
      if(_items.length < _labels.length) {
        length = _items.length;
      }
      for(int i=0; i<length; i++) {
        _labels[i].setLabelFor(_items[i]);
      }
    }
  }

  public void setValidation(Integer validValue) {
  }

  /**
   * The label shows the text without its mnemonic marker, and the index found in the original text
   * marks which character is the mnemonic.
   */
  private void setMnemonic(LWLabel label,String txt) {
    label.setText(StringUtils.stripMnemonic(txt));
    int index = StringUtils.getMnemonicIndex(txt);
    label.setMnemonicIndex(index);
  }

    /**
     * Add an LWComponent into the dialog panel.
     * @param item Item to add to the dialog panel
     * @param gridy grid row of the dialog panel
     * @param last whether the item takes the remaining vertical space
     */
    private void addDlgItem(LWComponent item,
                            int gridy,
                            boolean last) {
        // Rows 0 and 1 of `dlgPanel` are set here from the constructor; gridx 1 leaves column 0
        // free in that panel.
        invalidate();
        if (last) {
            constraints.weighty = 1.0;
        }
        else {
            constraints.weighty = 0.0;
        }
        constraints.gridx      = 1;
        constraints.gridy      = gridy;
        constraints.weightx    = 0.99;
        constraints.gridwidth  = GridBagConstraints.REMAINDER;

        gridbag.setConstraints(item, constraints);
        dlgPanel.add(item);
        validate();
    }// End addDlgItem()



    public String getNorthPrompt() {
        return _northPrompt.getText();
    } // end getNorthPrompt

    public void setNorthPrompt(String promptValue)
    {
        invalidate();
        _northPrompt.setText(promptValue);
        validate(); // Ensure new text gets placed
    } // end setNorthPrompt

    public void markNorthPrompt() {
        _northPrompt.setBackground(_markColor);
    } // end markNorthPrompt

    public void unmarkNorthPrompt() {
        // The north and radio prompts and both group titles are restored to the main prompt's
        // captured colour, not the item colour.
        _northPrompt.setBackground(_promptColor);
    } // end unmarkNorthPrompt

    public String getRadioPrompt() {
        return _radioPrompt.getText();
    } // end getRadioPrompt

    public void setRadioPrompt(String promptValue) {
        invalidate();
        _radioPrompt.setText(promptValue);
        validate(); // Ensure new text gets placed
    } // end setRadioPrompt

    public void markRadioPrompt() {
        _radioPrompt.setBackground(_markColor);
    } // end markRadioPrompt

    public void unmarkRadioPrompt() {
        _radioPrompt.setBackground(_promptColor);
    } // end unmarkRadioPrompt

  public String getNorthGroupTitle() {
    return _northGroupTitle.getText();
  } // end getNorthGroupTitle

  public void setNorthGroupTitle(String title) {
    invalidate();
    _northGroupTitle.setText(title);
    validate(); // Ensure new text gets placed
  } // end setNorthGroupTitle

  public void markNorthGroupTitle() {
    _northGroupTitle.setBackground(_markColor);
  } // end markNorthGroupTitle

  public void unmarkNorthGroupTitle() {
    _northGroupTitle.setBackground(_promptColor);
  } // end unmarkNorthGroupTitle

  public String getRadioGroupTitle() {
    return _radioGroupTitle.getText();
  } // end getRadioGroupTitle

  public void setRadioGroupTitle(String title) {
    invalidate();
    _radioGroupTitle.setText(title);
    validate(); // Ensure new text gets placed
  } // end setRadioGroupTitle

  public void markRadioGroupTitle() {
    _radioGroupTitle.setBackground(_markColor);
  } // end markRadioGroupTitle

  public void unmarkRadioGroupTitle() {
    _radioGroupTitle.setBackground(_promptColor);
  } // end unmarkRadioGroupTitle

  /**
   * Demo frame: the first four pairs fill the north group and the two "_TWO" pairs fill the radio
   * group. The last pair has an empty label, so its label widget sits in column 0 in the small
   * font and shows the long selection text.
   */
  public static void main(String[] args) {
    Frame myFrame = new Frame();
    NewMultiItemDP multi = new NewMultiItemDP();
    String[] types = new String[] {"Instance Name:", "TEXTFIELD",
                                   "Administrator Account Username:", "LABEL",
                                   "Administrator Account Password:", "SECURE",
                                   "Confirm Administrator Account Password:", "SECURE",
                                   "OC4J Instance Name:", "TEXTFIELD_TWO",
                                   "", "LABEL_TWO"};
     String[] selections = new String[] { "asas",
                                          "asas",
                                          "aaaaa",
                                          "Example4",
                                          "home",
                                          "OC4J instances with the same names represent Groups for management and deployment operations within a cluster."};
    multi.setTypes(types);

    multi.setSelections(selections);

    // Reading the values back and writing them again leaves every widget with the same contents.
    String[] selections2 = multi.getSelections();


    multi.setSelections(selections2);


    myFrame.add(multi);
    myFrame.setSize(630, 400);
    myFrame.show();

  }


  private MultiLineLabel _prompt = new MultiLineLabel(WordWrapper.getTextWrapper(),"");
  private LWLabel[]            _labels;
  private LWComponent[]        _items;
  /**
   * Holds "NORTH" or "RADIO" for each item index, recording which container holds that item and
   * its label.
   */
  private String[]            _panelChoice;
  private String[]             _choices;
  private Color               _promptColor;
  private Color               _itemColor;
  private LWContainer m_northPanel = null;
  private LWContainer m_radioPanel = null;
  private MultiLineLabel _northPrompt = new MultiLineLabel(WordWrapper.getTextWrapper(),"Default North Prompt");
  private MultiLineLabel _radioPrompt = new MultiLineLabel(WordWrapper.getTextWrapper(),"You can specify the name of the default OC4J instance that is created by the installer");
  private LWLabel        _northGroupTitle = new LWLabel("Administration Settings");
  private LWLabel        _radioGroupTitle = new LWLabel("Management Settings");
  /**
   * Assigned in setTypes but never read.
   */
  private int myGridy;
  /**
   * Set on each setTypes iteration to pick the container for that pair's label and item.
   */
  private boolean addToNorthPanel;
}
