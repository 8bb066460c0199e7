// Stand-in for sardine-android's com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine (the
// library is not served by any registry reached here): a WebDAV client over OkHttp with the
// members the app calls. It sends real requests (PROPFIND, MKCOL, PUT, GET, DELETE) with basic
// authentication and reads PROPFIND's multistatus answer; an error status throws
// SardineException. As called from Kotlin, its IOExceptions are not declared.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OkHttpSardine {
    private static final String DAV = "DAV:";
    private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<propfind xmlns=\"DAV:\"><prop><resourcetype/><getcontenttype/><getcontentlength/></prop></propfind>";

    private final OkHttpClient client = new OkHttpClient();
    private String authorization;

    public void setCredentials(String username, String password) {
        authorization = Credentials.basic(username, password);
    }

    /** The entries at url: the resource itself and, with depth 1, its children. */
    public List<DavResource> list(String url, int depth) {
        Request request = request(url).header("Depth", String.valueOf(depth))
                .method("PROPFIND", RequestBody.create(PROPFIND_BODY, MediaType.get("text/xml; charset=utf-8"))).build();
        try (Response response = execute(request)) {
            List<DavResource> resources = new ArrayList<>();
            try (InputStream body = response.body().byteStream()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                NodeList responses = factory.newDocumentBuilder().parse(body).getElementsByTagNameNS(DAV, "response");
                for (int i = 0; i < responses.getLength(); i++) {
                    Element entry = (Element) responses.item(i);
                    String path = URI.create(text(entry, "href").trim()).getPath();
                    boolean collection = entry.getElementsByTagNameNS(DAV, "collection").getLength() > 0;
                    String length = text(entry, "getcontentlength");
                    resources.add(new DavResource(path, collection ? DavResource.HTTPD_UNIX_DIRECTORY_CONTENT_TYPE : text(entry, "getcontenttype"),
                            length == null || length.isEmpty() ? -1L : Long.valueOf(length.trim())));
                }
            } catch (Exception e) {
                throw OkHttpSardine.<RuntimeException>sneaky(e instanceof IOException ? e : new IOException("Invalid PROPFIND answer from " + url, e));
            }
            return resources;
        }
    }

    public void createDirectory(String url) {
        execute(request(url).method("MKCOL", null).build()).close();
    }

    public void put(String url, File localFile, String contentType) {
        execute(request(url).put(RequestBody.create(localFile, MediaType.get(contentType))).build()).close();
    }

    /** The body of the resource at url; the caller closes it. */
    public InputStream get(String url) {
        return execute(request(url).get().build()).body().byteStream();
    }

    public void delete(String url) {
        execute(request(url).delete().build()).close();
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        return authorization == null ? builder : builder.header("Authorization", authorization);
    }

    private Response execute(Request request) {
        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw OkHttpSardine.<RuntimeException>sneaky(e);
        }
        if (!response.isSuccessful()) {
            response.close();
            throw OkHttpSardine.<RuntimeException>sneaky(new SardineException("Error contacting " + request.url(), response.code(), response.message()));
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS(DAV, name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}
