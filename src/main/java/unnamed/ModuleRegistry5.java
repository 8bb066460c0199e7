/*
 * Screen that supplies a fixed array of 26 Initializer modules as its fragments, built once per
 * instance in declaration order. getNumber returns a string resource id, and getPreferencesResId
 * returns KeywordResourceIds.thisId.
 */
package unnamed;

public final class ModuleRegistry5 extends BaseScreen2 implements EnumWithNumber {
    /**
     * Holds StringIds.moduleRegistryTitle, a string resource id, and this is what getNumber
     * returns.
     */
    public final int moduleCount = StringIds.moduleRegistryTitle;
    public final int titleRes = KeywordResourceIds.thisId;
    /**
     * getFragments returns this same array, so a caller's changes are seen by later calls.
     */
    public final Initializer[] modules = {new FirstRegistryModule(),new SecondRegistryModule(),new ThirdRegistryModule(),new FourthRegistryModule(),new FifthRegistryModule(),new SixthRegistryModule(),new SeventhRegistryModule(),new EighthRegistryModule(),new NinthRegistryModule(),new TenthRegistryModule(),new EleventhRegistryModule(),new TwelfthRegistryModule(),new ThirteenthRegistryModule(),new FourteenthRegistryModule(),new FifteenthRegistryModule(),new SixteenthRegistryModule(),new SeventeenthRegistryModule(),new EighteenthRegistryModule(),new NineteenthRegistryModule(),new TwentiethRegistryModule(),new TwentyFirstRegistryModule(),new TwentySecondRegistryModule(),new TwentyThirdRegistryModule(),new TwentyFourthRegistryModule(),new TwentyFifthRegistryModule(),new TwentySixthRegistryModule()};

    @Override
    public Initializer[] getFragments() {
        return modules;
    }

    @Override
    public int getPreferencesResId() {
        return titleRes;
    }

    @Override
    public int getNumber() {
        return moduleCount;
    }
}
