package unnamed;

import java.util.Locale;

public class LocaleParser extends QualityValueParser<Locale> {
    public LocaleParser(){
    }

    public LocaleParser(String data){
        super(data);
    }

    @Override
    public Locale createItem(char[] data, int start, int end) {
        String language = parseLanguage(data, start, end);
        String country = parseCountry(data, start, end);

        return new Locale(language, country);
    }

    // Parses the end of data, looking for the country of a language in the form of xx-XX.
    // [start] and [end] should define a range to read from [data].
    public final String parseCountry(char[] data, int start, int end) {
        String country = "";
        for (int i = start, max = end; i < end; i++, max--) {
            char character = data[i];
            if(character == '-'){
                country = new String(data,i + 1, max - 1);
                break;
            }
        }

        return country;
    }

    // Parses the beginning of data, looking for language in the form of xx-XX.
    // [start] and [end] should define a range to read from [data].
    // The language parsed is returned as a new string.
    public final String parseLanguage(char[] data, int start, int end) {
        String language;
        for (int i = start, max = 0; i < end; i++, max++) {
            char character = data[i];
            if(isSeparator(character)){
                language = new String(data, start, max);
                return language;
            }
        }

        language = new String(data, start, end);
        return language;
    }

    private boolean isSeparator(char character){
        return character == ' ' || character == '-' || character == ';';
    }
}
