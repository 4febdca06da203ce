/*
 * Adds only the Serializable marker to BaseItem, with no members.
 */
package app.serial;

import java.io.Serializable;

import baseitem.BaseItem;

public class SerializableItem extends BaseItem implements Serializable
{

}
