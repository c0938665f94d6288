package org.calnono.chapterofyuusha3.api.mixin;

/**
 * Implemented on every LivingEntity through a mixin; the flag is set while the wearer has the
 * prevent damage reduction curio.
 */
public interface IPreventDamageReduction {

    boolean isCy3$preventDamageReduction();

    void setCy3$preventDamageReduction(boolean preventDamageReduction);
}
