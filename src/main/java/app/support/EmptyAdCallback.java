package app.support;

/**
 * No-op callback returning UnitResult; one shared instance.
 */
public final class EmptyAdCallback extends LambdaBase implements NoArgFunction {
   public static final EmptyAdCallback INSTANCE;

   @Override
   public Object invoke() {
      return UnitResult.INSTANCE;
   }

   public EmptyAdCallback() {
      super(0);
   }

   static {
      EmptyAdCallback instance = new EmptyAdCallback();
      INSTANCE = instance;
   }
}
