package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Factory used to configure and construct JSON readers (parsers)
 * and writers (generators).
 */
public class JsonFactory 
    extends StreamFactoryBase
    implements Serializable
{
    private static final long serialVersionUID = 2L;
    
    /*
    /**********************************************************
    /* Constants
    /**********************************************************
     */

    /**
     * Name used to identify JSON format.
     */
    public final static String FORMAT_NAME_JSON = "JSON";

    /**
     * Bitfield (set of flags) of all factory features enabled by default.
     */
    public final static int DEFAULT_PARSER_FEATURES =
            ParserFeature.collectDefaults();

    /**
     * Bitfield (set of flags) of all reader features enabled by default.
     */
    public final static int DEFAULT_READER_FEATURES =
            JsonReader.Feature.collectDefaults();

    /**
     * Bitfield (set of flags) of all generator features enabled by default.
     */
    public final static int DEFAULT_GENERATOR_FEATURES =
            JsonWriter.Feature.collectDefaults();

    /**
     * Default separator written between root-level values.
     */
    public final static SerializableText DEFAULT_ROOT_VALUE_SEPARATOR = PrettyPrinter.DEFAULT_ROOT_VALUE_SEPARATOR;

    /*
    /**********************************************************
    /* Symbol table management
    /**********************************************************
     */

    /**
     * Root symbol table for character-based parsers; each parser
     * gets a child table of it.
     */
    public final transient CharSymbolTable _rootCharSymbols = CharSymbolTable.createRoot();

    /**
     * Root symbol table for byte-based parsers.
     */
    public final transient SymbolTable _rootByteSymbols = SymbolTable.createRoot();

    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    /**
     * Currently enabled factory features.
     */
    public int _parserFeatures = DEFAULT_PARSER_FEATURES;

    /**
     * Currently enabled reader features.
     */
    public int _readerFeatures = DEFAULT_READER_FEATURES;

    /**
     * Currently enabled generator features.
     */
    public int _generatorFeatures = DEFAULT_GENERATOR_FEATURES;

    /**
     * Separator used between root-level values.
     */
    public SerializableText _rootValueSeparator = DEFAULT_ROOT_VALUE_SEPARATOR;

    /**
     * Optional helper object that may handle (de)serialization
     * of Java objects.
     */
    public ObjectCodec _objectCodec;

    /**
     * Character used for quoting field names and String values.
     */
    public final char _quoteChar;

    /**
     * Constraints handed to every context created by this factory.
     */
    public ReadConstraints _readConstraints;

    /**
     * Highest character written without escaping; only applied when positive.
     */
    public int _maxNonEscapedChar;

    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    public JsonFactory() { this(null); }

    /**
     * Constructor used when constructing actual factory instances.
     * The {@link ObjectCodec} can be null.
     */
    public JsonFactory(ObjectCodec oc) {
        _objectCodec = oc;
        _quoteChar = DEFAULT_QUOTE_CHAR;
        _readConstraints = ReadConstraints.defaults();
    }

    /**
     * Constructor that copies the configuration of another factory.
     *
     * @param src Factory to copy settings from
     * @param codec Codec to use
     */
    public JsonFactory(JsonFactory src, ObjectCodec codec)
    {
        _objectCodec = codec;

        _parserFeatures = src._parserFeatures;
        _readerFeatures = src._readerFeatures;
        _generatorFeatures = src._generatorFeatures;
        ReadConstraints constraints = src._readConstraints;
        _readConstraints = (constraints == null) ? ReadConstraints.defaults() : constraints;

        _rootValueSeparator = src._rootValueSeparator;

        _maxNonEscapedChar = src._maxNonEscapedChar;
        _quoteChar = src._quoteChar;
    }

    /*
    /**********************************************************
    /* Internal factory methods
    /**********************************************************
     */

    /**
     * Method for constructing a new {@link Writer} instance for the given
     * stream and encoding.
     *
     * @param out Stream used by the Writer for output
     * @param enc Encoding to use for the underlying Writer
     * @param ctxt Context to use
     *
     * @return Writer constructed
     */
    public Writer createWriter(OutputStream out, Encoding enc, IoContext ctxt)
            throws UnsupportedEncodingException
    {
        if (enc == Encoding.UTF8) {
            return new UTF8Writer(ctxt, out);
        }
        return new OutputStreamWriter(out, enc.getJavaName());
    }

    public JsonReader _createByteParser(InputStream in, IoContext ctxt) throws IOException
    {
        try {
            return new ByteSourceBootstrapper(ctxt, in).constructParser(_readerFeatures,
                    _objectCodec, _rootByteSymbols, _rootCharSymbols, _parserFeatures);
        } catch (IOException | RuntimeException e) {
            // close a context-managed stream when parser construction fails
            if (ctxt.isResourceManaged()) {
                try {
                    in.close();
                } catch (Exception e2) {
                    e.addSuppressed(e2);
                }
            }
            throw e;
        }
    }

    public final InputStream _wrapInput(InputStream in, IoContext ctxt)
    {
        return in;
    }

    public final OutputStream _wrapOutput(OutputStream out, IoContext ctxt)
    {
        return out;
    }

    public final Reader _wrapReader(Reader r, IoContext ctxt)
    {
        return r;
    }

    public JsonReader _createTextParser(Reader r, IoContext ctxt)
    {
        return new ReaderBasedParser(ctxt, _readerFeatures, r, _objectCodec,
                _rootCharSymbols.makeChild(_parserFeatures));
    }

    public final Writer _wrapWriter(Writer writer, IoContext ctxt)
    {
        return writer;
    }

    public ContentSource _createSource(Object srcRef)
    {
        return ContentSource.wrap(!_isPersistentBuffer(), srcRef);
    }

    public JsonReader _createParserFromChars(char[] content, int offset, int len,
                                                  IoContext ctxt,
                                                  boolean isReusable)
    {
        return new ReaderBasedParser(ctxt, _readerFeatures, null, _objectCodec,
                _rootCharSymbols.makeChild(_parserFeatures),
                content, offset, offset+len, isReusable);
    }

    /*
    /**********************************************************
    /* Generator construction
    /**********************************************************
     */

    /**
     * Method for constructing a generator writing UTF-8 encoded content
     * to the given {@link OutputStream}.
     *
     * @param out OutputStream to use for writing JSON content
     */
    public JsonWriter createGenerator(OutputStream out) throws UnsupportedEncodingException {
        return createGeneratorWithEncoding(out, Encoding.UTF8);
    }

    public JsonWriter createGeneratorWithEncoding(OutputStream out, Encoding enc) throws UnsupportedEncodingException {
        final ContentSource srcRef = _createSource(out);
        IoContext ctxt = _createContext(srcRef, false);
        ctxt.setEncoding(enc);
        if (enc == Encoding.UTF8) {
            return _createBinaryGenerator(_wrapOutput(out, ctxt), ctxt);
        }
        // other encodings go through a Writer
        Writer w = createWriter(out, enc, ctxt);
        return _createTextGenerator(_wrapWriter(w, ctxt), ctxt);
    }

    public IoContext _createContext(ContentSource srcRef, boolean resourceManaged)
    {
        ContentSource source = (srcRef == null) ? ContentSource.empty() : srcRef;
        return new IoContext(_readConstraints, _getRecycler(), source, resourceManaged);
    }

    /**
     * Method for constructing a generator writing content to the given
     * {@link Writer}.
     *
     * @param w Writer used to output content written
     */
    public JsonWriter createGeneratorFromWriter(Writer w)
    {
        IoContext ctxt = _createContext(_createSource(w), false);
        return _createTextGenerator(_wrapWriter(w, ctxt), ctxt);
    }

    public Object readResolve()
    {
        return new JsonFactory(this, _objectCodec);
    }

    /*
    /**********************************************************
    /* Parser construction
    /**********************************************************
     */

    /**
     * Method for constructing a parser for the contents accessed via the
     * given input stream.
     *
     * @param in InputStream to use for reading JSON content to parse
     */
    public JsonReader createParser(InputStream in) throws IOException {
        final ContentSource srcRef = _createSource(in);
        IoContext ctxt = _createContext(srcRef, false);
        return _createByteParser(_wrapInput(in, ctxt), ctxt);
    }

    /**
     * Method for constructing a parser for the contents accessed via the
     * given Reader.
     *
     * @param r Reader to use for reading JSON content to parse
     */
    public JsonReader createParser(Reader r) {
        final ContentSource srcRef = _createSource(r);
        IoContext ctxt = _createContext(srcRef, false);
        return _createTextParser(_wrapReader(r, ctxt), ctxt);
    }

    /**
     * Accessor for the buffer recycler to use for a new context.
     *
     * @return Buffer recycler instance to use
     */
    public BufferRecycler _getRecycler()
    {
        if (ParserFeature.USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING.isEnabled(_parserFeatures)) {
            return ReusableBufferPool.acquireBuffer();
        }
        return new BufferRecycler();
    }

    /**
     * Method for constructing a parser for the given String content.
     * Short content is copied into a context buffer; longer content is
     * read through a {@link StringReader}.
     *
     * @param content JSON content to parse
     */
    public JsonReader createParserFromString(String content)
    {
        int strLen = content.length();
        if (strLen <= 32768 && canUseStringAsChars()) {
            IoContext ctxt = _createContext(_createSource(content), true);
            char[] buf = ctxt.allocateCharsOfSize(strLen);
            content.getChars(0, strLen, buf, 0);
            return _createParserFromChars(buf, 0, strLen, ctxt, true);
        }
        // otherwise just use Reader
        return createParser(new StringReader(content));
    }

    public JsonWriter _createBinaryGenerator(OutputStream out, IoContext ctxt)
    {
        BaseJsonWriter gen = new Utf8JsonWriter(ctxt, _generatorFeatures, _objectCodec, out, _quoteChar);
        int maxNonEscaped = _maxNonEscapedChar;
        if (maxNonEscaped > 0) {
            gen.setMaxNonEscapedChar(maxNonEscaped);
        }
        SerializableText separator = _rootValueSeparator;
        if (separator != DEFAULT_ROOT_VALUE_SEPARATOR) {
            gen.setRootValueSeparator(separator);
        }
        return gen;
    }

    public boolean _isPersistentBuffer() {
        return false;
    }

    public JsonWriter _createTextGenerator(Writer w, IoContext ctxt)
    {
        BaseJsonWriter gen = new WriterBasedJsonWriter(ctxt, _generatorFeatures, _objectCodec, w, _quoteChar);
        int maxNonEscaped = _maxNonEscapedChar;
        if (maxNonEscaped > 0) {
            gen.setMaxNonEscapedChar(maxNonEscaped);
        }
        SerializableText separator = _rootValueSeparator;
        if (separator != DEFAULT_ROOT_VALUE_SEPARATOR) {
            gen.setRootValueSeparator(separator);
        }
        return gen;
    }

    public boolean canUseStringAsChars() {
        return true;
    }

    /**
     * On/off features of the factory.
     */
    public enum ParserFeature implements StatusCounter
    {
        INTERN_FIELD_NAMES(true),

        CANONICALIZE_FIELD_NAMES(true),

        FAIL_ON_SYMBOL_HASH_OVERFLOW(true),

        USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING(true),

        CHARSET_DETECTION(true),
        ;

        /**
         * Whether feature is enabled or disabled by default.
         */
        public final boolean _defaultState;

        private ParserFeature(boolean defaultState) {
            _defaultState = defaultState;
        }

        /**
         * Method that calculates bit set (flags) of all features that
         * are enabled by default.
         *
         * @return Bit mask of all features that are enabled by default
         */
        public static int collectDefaults() {
            int flags = 0;
            for (ParserFeature f : values()) {
                if (f.enabledByDefault()) {
                    flags |= f.getMask();
                }
            }
            return flags;
        }

        public boolean isEnabled(int flags) {
            return (flags & getMask()) != 0;
        }

        @Override
        public boolean enabledByDefault() {
            return _defaultState;
        }

        @Override
        public int getMask() {
            return 1 << ordinal();
        }
    }

    /**
     * Default character used for quoting field names and String values.
     */
    public final static char DEFAULT_QUOTE_CHAR = '"';


}
