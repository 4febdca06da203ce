package baseitem;

/** The base of the app's list items. */
public class BaseItem {
}
