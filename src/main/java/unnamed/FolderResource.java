/*
 * Folder node in a resource tree whose child list is loaded lazily from the context's file store
 * and links. children stays null until the first getChildren call, and the includeBinary flag
 * applies only to that first load. cachedChildren holds children found through the context's
 * resolver; loadChildren lets them replace loaded entries of the same name. findChild,
 * uploadStream, resolveLink and removeChild keep both lists in step, and children created here get
 * this folder as parent, which getRootFolder walks back up.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

public class FolderResource extends Item  implements FileItem, StreamUploader, LinkResolver, ConfigProvider2, MethodAcceptor {
    public static final Logger3 logger = LoggerFactory.getLogger(FolderResource.class);
    public ResourceList children;
    public ResourceList cachedChildren;

    public FolderResource(Context3 context, Object pathInFs, FolderResource parent) {
        super(context, pathInFs, parent);
    }

    @Override
    public List<? extends AuthCredentials> getChildEntries() {
        List<? extends AuthCredentials> result = listAllChildren();
        return result;
    }

    @Override
    public FolderResource getRootFolder() {
        // Recurses up the parent chain; the folder with no parent is the root.
        if (parent == null) {
            return this;
        } else {
            return parent.getRootFolder();
        }

    }

    /**
     * Once loaded, the same list is returned for either flag: after listAllChildren loads without
     * binaries, listChildren(true) still returns that list.
     */
    public ResourceList getChildren(boolean includeBinary) {
        if (children == null) {
            loadChildren(includeBinary);
        }
        return children;
    }

    public List<? extends AuthCredentials> listChildren(boolean includeBinary) {
        List<? extends AuthCredentials> result = getChildren(includeBinary);
        return result;
    }

    public ResourceList listAllChildren() {
        return getChildren(false);
    }

    @SneakyThrows
    public void loadChildren(boolean includeBinary) {
        // Assigned before listing so that, if the store throws, children stays an empty non-null
        // list and later getChildren calls do not retry.
        children = new ResourceList();

        Set<Item> fileItems;
        try {
            fileItems = context.fileStore.listChildren(this, includeBinary);
        } catch (NotAuthorizedException e) {
            // NotAuthorizedException propagates, with @SneakyThrows letting the checked exception
            // leave undeclared; every other failure is logged and ends the load early.
            throw e;
        } catch (NotFoundException e) {
            ErrorLogger.log(e);
            return;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }

        for (Item fi : fileItems) {
            children.add(fi);
        }

        // Link items are appended after the stored ones with no name check, so a link and a stored
        // item can share a name.
        List<RecordInfo> links = context.listLinks(this);

        for (RecordInfo resourceInfo : links) {
            FileItem3 fi = context.createItem(resourceInfo, this);
            children.add(fi);
        }

        // add cached children, replacing loaded ones with the same name
        if (cachedChildren != null) {
            for (FileItem3 fi : cachedChildren) {
                // Removing by name and then appending leaves one entry per cached name, placed
                // after the loaded ones.
                children.removeByName(fi.getName());
                children.add(fi);
            }
        }
    }    

    @Override
    public boolean accepts(io.milton.http.final_ method) {
        // Every method is refused, whatever is passed.
        return false;
    }

    public void removeChild(String name) {
        // Drops any cached entry of that name; in a loaded list only removes entries that are RemovableResource.
        if (cachedChildren != null) {
            cachedChildren.removeByName(name);
        }
        if (children != null) {
            Iterator<? extends AuthCredentials> r = children.iterator();
            while (r.hasNext()) {
                AuthCredentials res = r.next();
                if( res instanceof RemovableResource ) {
                    if( res.getName().equals( name)) {
                        r.remove();
                    }
                }                
            }
        }        
    }

    @Override
    public FileItem resolveLink(String filePathInFs) {
        Object pathInFs = context.linkResolver.resolveLink(this, filePathInFs);

        FolderResource fi = new FolderResource(context, pathInFs, this);

        // Only an already loaded list is updated, with no name check: resolving the same path
        // twice adds two entries, and an unloaded list gets nothing.
        if (children != null) {
            children.add(fi);
        }
        return fi;
    }

    /**
     * Find child using name: first among the cached and loaded children, then
     * through the resource resolver, and finally by listing all children.
     */
    @Override
    public AuthCredentials findChild(String name) {

        // Cached entries are checked first, so a resolver result kept earlier wins over a loaded
        // child of the same name.
        if (cachedChildren != null && cachedChildren.containsName((name))) {
            return cachedChildren.findByName(name);
        }

        if (children != null) {
            for (AuthCredentials res : children) {
                String resName = res.getName();
                if (resName.equals(name)) {
                    return res;
                }
            }
        }
        Object r;
        try {
            r= context.resource.resolveChild(this, name);
        } catch( NotFoundException e ) {
            logger.warn("Failed to lookup child", e);
            r = null;
        }
        // The resolver can answer with the string "NotAttempted" instead of an item. That answer,
        // or null (including a NotFoundException, which is only logged), falls through to the full
        // listing.
        if (r != null && !r.equals("NotAttempted")) {
            Item child = (Item) r;
            // Resolved children are cached, so the next lookup returns them at once and
            // loadChildren keeps them on reload.
            if (cachedChildren == null) {
                cachedChildren = new ResourceList();
            }
            cachedChildren.add(child);
            return child;
        }

        // A loaded list was already searched above, so this step only finds more when it triggers
        // the first load, here with binaries included.
        for (AuthCredentials res : listChildren(true)) {
            if (res.getName().equals((name))) {
                return res;
            }
        }

        // Else child not found
        return null;
    }

    @Override
    public AuthCredentials uploadStream(String name, InputStream inputStream, Long l, String string1) {
        Object pathInFs = context.uploader.uploadStream(this, name, inputStream, l, string1);
        FolderResource fi = new FolderResource(context, pathInFs, this);
        // An old cached or loaded entry of the same name is replaced by the new resource. The new
        // resource is added only when the loaded list exists; otherwise it is just returned.
        if (cachedChildren != null) {
            cachedChildren.removeByName(name);
        }
        if (children != null) {
            FileItem3 existing = children.findByName((name));
            if (existing != null) {
                children.remove(existing);
            }
            children.add(fi);
        }
        return fi;
    }




}
