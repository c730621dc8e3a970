// Stand-in for the maker's lightweight container: an LWComponent with any layout.
package oracle.ewt.lwAWT;

public class LWContainer extends LWComponent {
}
