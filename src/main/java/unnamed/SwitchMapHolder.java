package unnamed;

// Maps each MenuTab ordinal to its case index in a switch over MenuTab.
public final class SwitchMapHolder {
   /**
    * Ordinals not listed here stay 0, which matches no case. Case numbers follow this order, not
    * the enum's declaration order.
    */
   public static final int[] $SwitchMap$unnamed$MenuTab = new int[MenuTab.values().length];

   static {
      $SwitchMap$unnamed$MenuTab[MenuTab.EPISODE.ordinal()] = 1;
      $SwitchMap$unnamed$MenuTab[MenuTab.DEFINITION.ordinal()] = 2;
      $SwitchMap$unnamed$MenuTab[MenuTab.SCALE.ordinal()] = 3;
      $SwitchMap$unnamed$MenuTab[MenuTab.COLLECT.ordinal()] = 4;
   }
}
