package ae.gov.jalbenex.molservices.Data.WebServices.Parsers.json;

import java.io.Writer;

/**
 * Base of JSONStringer: the writer the JSON text goes to, and the mode, which is 'd' once a whole
 * text has been written and 'i' before anything is.
 */
public class JSONWriter {
    protected char mode;
    protected Writer writer;

    public JSONWriter(Writer w) {
        this.mode = 'i';
        this.writer = w;
    }
}
