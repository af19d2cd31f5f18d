/*
 * Builds a new ExtractorLoop on each get() from nine providers. Eight are read with get() and cast
 * to the constructor's parameter types. The second is wrapped by ServiceProvider.lazy into a
 * SessionHandle instead of being read. Whether the inputs themselves are fresh objects depends on
 * each provider.
 */
package app.support;

public final class NineInputSupplier implements ValueProvider {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;
    public final ValueProvider sixthProvider;
    public final ValueProvider seventhProvider;
    public final ValueProvider eighthProvider;
    public final ValueProvider ninthProvider;

    public NineInputSupplier(ValueProvider firstA, ValueProvider secondA,
                      ValueProvider thirdA, ValueProvider fourthA, ValueProvider fifthA,
                      ValueProvider sixthA, ValueProvider seventhA, ValueProvider eighthA,
                      ValueProvider ninthA) {
        firstProvider = firstA;
        secondProvider = secondA;
        thirdProvider = thirdA;
        fourthProvider = fourthA;
        fifthProvider = fifthA;
        sixthProvider = sixthA;
        seventhProvider = seventhA;
        eighthProvider = eighthA;
        ninthProvider = ninthA;
    }

    @Override
    public final Object get() {
        Object first = firstProvider.get();
        // secondProvider.get() is not called in this method; the provider is handed to
        // ServiceProvider.lazy, and the returned handle goes to the constructor.
        SessionHandle second = ServiceProvider.lazy(secondProvider);
        Object objThird = thirdProvider.get();
        Object objFourth = fourthProvider.get();
        Object objFifth = fifthProvider.get();
        Object objSixth = sixthProvider.get();
        Object objSeventh = seventhProvider.get();
        Object objEighth = eighthProvider.get();
        Object objNinth = ninthProvider.get();
        // Arguments follow provider order. A provider that yields a value of another type throws
        // ClassCastException here, after all nine values have been fetched.
        return new ExtractorLoop(
            (ExtractorSessionStore)first,
            second,
            (ExtractorSettings)objThird,
            (SliceProcessor)objFourth,
            (PatchProcessor)objFifth,
            (VerifyProcessor)objSixth,
            (CompletionProcessor)objSeventh,
            (EventDispatcher)objEighth,
            (CleanupProcessor)objNinth);
    }
}
