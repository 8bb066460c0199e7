package unnamed;

import java.io.IOException;

/**
 * Merges request parameters, a url-encoded body and non-empty multipart parts into one map.
 */
public class FormBodyBuilder {

	public final PartSource partsSource;
	public final FormRequest resource;

	public FormBodyBuilder(FormRequest resource, ResponseParts rr) {
		partsSource = rr.getContent();
		this.resource = resource;
	}

	/**
	 * @return the request parameters, wrapped together with the request
	 * content if the request has a form body.
	 * @throws IOException
	 */
	public final ParamMap buildContent() throws IOException{
		ParamMap content = resource.getParams();
		// Only application/x-www-form-urlencoded requests get their body wrapped in.
		if(!hasFormBody()){
			return content;
		}

		return wrapWithContent(content);
	}

	/**
	 * @param map
	 * @return the map wrapped together with the request content, or the map
	 * itself if the request has no content.
	 * @throws IOException
	 */
	public final ParamMap wrapWithContent(ParamMap map) throws IOException {
		String contentString = resource.getContent();
		if(contentString == null){
			return map;
		}
		
		return new ContentParamMap(map, contentString);
	}

	public BodyHolder toBody() throws IOException {
		CompletionQueue parts = getNonEmptyParts();
		ParamMap content = buildContent();

		// Parts are written after the parameters, so for a shared name the part is written last.
		for (PartsHolder part : parts) {
			content.put(part.getName(), part.getContent());
		}

		return new HeaderMap(partsSource, content);
	}
	
	/**
	 * Check if the request has a form body
	 */
	public final boolean hasFormBody() {
		ContentType requestContentType = resource.getContentType();
		if (requestContentType == null) {
			// no content type, so there can be no form body either
			return false;
		}

		return isFormUrlEncoded(requestContentType);
	}

	/**
	 * @return the parts as they are if there are none, otherwise only the
	 * parts that are not empty
	 */
	public final CompletionQueue getNonEmptyParts() {
		CompletionQueue parts = partsSource.getParts();
		// An empty queue is returned as is instead of building a new one.
		if(parts.isEmpty()) {
			// no parts, nothing to filter
			return parts;
		}

		return removeEmptyParts(parts);
	}

	/**
	 * Check whether the ContentType matches the
	 * "application/x-www-form-urlencoded" format.
	 * 
	 * @param c
	 * @return <code>true</code> if the ContentType matches the
	 * "application/x-www-form-urlencoded" format, <code>false</code> otherwise.
	 */
	public final boolean isFormUrlEncoded(ContentType c) {
		// Both comparisons are case-sensitive, so "Application" does not match; getMainType must
		// not return null.
		String subtype = c.getMainType();
		String type = c.getSubtype();
		if (!subtype.equals("application")) {
			return false;
		}
		if (!type.equals("x-www-form-urlencoded")) {
			return false;
		}
		return true;
	}

	public final CompletionQueue removeEmptyParts(CompletionQueue parts) {
		CompletionQueue processedParts = new CompletionQueue();
		for(PartsHolder part : parts) {
			if(!part.isEmpty()) {
				processedParts.add(part);
			}
		}
		return processedParts;
	}
}
