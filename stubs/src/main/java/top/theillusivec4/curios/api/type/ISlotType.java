/** Stand-in for Curios' ISlotType (not served by any registry): a slot type's id and base size. */
package top.theillusivec4.curios.api.type;

public interface ISlotType {
    String getIdentifier();

    int getSize();
}
