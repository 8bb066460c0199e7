/*
 * Builds and caches a MarkdownEngine configured with plugins, and renders markdown into TextViews.
 * Callers set plugins, url, node and useDefaultPlugins, or call addPlugin, beforehand. getMarkwon
 * then has lazyMarkwon call buildMarkwon, which takes the CoreApp instance as context and hands
 * the builder to configure. Companion formats a markdown image link from a URL and alt text.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Context;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageMarkdownBuilder {
   /**
    * Created with LazyThreadSafetyMode.NONE, so its first computation is not synchronised between
    * threads.
    */
   public final LazyValue lazyMarkwon;
   public List<? extends TextRenderer> plugins;
   public List<NoOpTextListener> markwonPlugins;
   public String url;
   public ViewListener node;
   public boolean useDefaultPlugins;
   public static final ImageMarkdownBuilder.Companion Companion = new ImageMarkdownBuilder.Companion(null);

   public static String getUrl(ImageMarkdownBuilder owner) {
      return owner.url;
   }

   public static MarkdownEngine buildMarkwon(ImageMarkdownBuilder owner) {
      CoreApp context = CoreApp.Companion.getInstance();
      MarkdownEngine.Builder builder = MarkdownEngine.builder(context);
      builder.getClass();
      owner.configure(builder, context);
      return builder.build();
   }

   public final void setNode(ViewListener node) {
      this.node = node;
   }

   public final MarkdownEngine getMarkwon() {
      return (MarkdownEngine)this.lazyMarkwon.getValue();
   }

   public final void setUseDefaultPlugins(boolean useDefaultPlugins) {
      this.useDefaultPlugins = useDefaultPlugins;
   }

   /**
    * Plugin order is fixed: context first, then the optional default text-view and URL-loader
    * plugins, then plugins, then the standard and theme plugins, then node handling, and
    * markwonPlugins last.
    */
   public final void configure(MarkdownEngine.Builder builder, Context context) {
      builder.usePlugin(ContextPlugin.create(context));
      if (this.useDefaultPlugins) {
         builder.usePlugin(TextViewPlugin.create());
         // The lambda reads url when it is invoked rather than when configure runs, so a later
         // setUrl is still seen by the registered loader.
         UrlProvider urlProvider = new UrlProvider(() -> getUrl(this));
         builder.usePlugin(ServiceLocator.INSTANCE.getLoader().load(urlProvider));
      }

      List<? extends TextRenderer> renderers = this.plugins;
      if (renderers != null && !renderers.isEmpty()) {
         Iterator<? extends TextRenderer> iterator = renderers.iterator();

         while(iterator.hasNext()) {
            builder.usePlugin(iterator.next());
         }
      }

      builder.usePlugin(StandardPlugin.create());
      builder.usePlugin(ThemeDrawable.fromTheme(context));
      ViewListener node = this.node;
      if (node != null) {
         builder.usePlugin(Priority.ofMask(1));
         // Captures the node read above, so a later setNode does not reach this listener.
         builder.usePlugin(new NoOpTextListener() {
            @Override
            public void registerHandler(RenderConfig.Builder builder) {
               builder.getClass();
               super.registerHandler(builder);
               builder.setViewListener(node);
            }
         });
      }

      List<NoOpTextListener> extraPlugins = this.markwonPlugins;
      if (extraPlugins != null) {
         Iterator<NoOpTextListener> extraIterator = extraPlugins.iterator();

         while(extraIterator.hasNext()) {
            builder.usePlugin(extraIterator.next());
         }
      }

   }

   public final void setMarkdown(TextView view, String markdown) {
      // These getClass calls act as null checks, throwing NullPointerException for a null view or
      // markdown.
      view.getClass();
      markdown.getClass();
      this.getMarkwon().setMarkdown(view, markdown);
   }

   public final void setPlugins(List<? extends TextRenderer> plugins) {
      this.plugins = plugins;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final void addPlugin(NoOpTextListener plugin) {
      plugin.getClass();
      List<NoOpTextListener> list = this.markwonPlugins;
      // The list is created on first use; duplicates are kept, and each one is passed to
      // usePlugin.
      if (list == null) {
         list = new ArrayList<>();
         this.markwonPlugins = list;
      }

      list.add(plugin);
   }

   public ImageMarkdownBuilder() {
      ResultFunction factory = () -> buildMarkwon(this);
      this.lazyMarkwon = LazyFactory.create(LazyThreadSafetyMode.NONE, factory);
      this.useDefaultPlugins = true;
   }

   public static final class Companion {
      public final String imageMarkdown(String url, String altText) {
         url.getClass();
         // A null altText becomes empty: imageMarkdown("a.png", null) gives ![](a.png).
         return "![" + (altText != null ? altText : "") + "](" + url + ")";
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
