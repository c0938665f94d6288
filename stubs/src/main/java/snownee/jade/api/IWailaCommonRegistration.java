/** Stand-in for Jade's IWailaCommonRegistration (not served by any registry): server-side registration; nothing here registers server data. */
package snownee.jade.api;

public interface IWailaCommonRegistration {
}
