package unnamed;

// Maps each TabType ordinal to its case index in a switch over TabType.
public final class SwitchMapHolder {
   /**
    * Ordinals not listed here stay 0, which matches no case. Case numbers follow this order, not
    * the enum's declaration order.
    */
   public static final int[] $SwitchMap$unnamed$TabType = new int[TabType.values().length];

   static {
      $SwitchMap$unnamed$TabType[TabType.EPISODE.ordinal()] = 1;
      $SwitchMap$unnamed$TabType[TabType.DEFINITION.ordinal()] = 2;
      $SwitchMap$unnamed$TabType[TabType.SCALE.ordinal()] = 3;
      $SwitchMap$unnamed$TabType[TabType.COLLECT.ordinal()] = 4;
   }
}
