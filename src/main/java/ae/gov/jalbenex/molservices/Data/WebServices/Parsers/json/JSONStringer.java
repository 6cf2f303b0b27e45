package ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json;

import java.io.StringWriter;

public class JSONStringer extends JSONWriter {

    /**
     * Make a fresh JSONStringer. It can be used to build one JSON text.
     */
    public JSONStringer() {
        // Writes to an in-memory StringWriter so the finished text can be read back.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the
     * JSONStringer instance. It will return <code>null</code> if there was a
     * problem in the construction of the JSON text (such as the calls to
     * <code>array</code> were not properly balanced with calls to
     * <code>endArray</code>).
     * @return The JSON text.
     */
    @Override
    public String toString() {
        // Only mode 'd' returns the text; in any other mode the result is null.
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
