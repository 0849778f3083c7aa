package quameza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static quameza.MainWindowTest.*;
import static quameza.TestSupport.*;

import quameza.data.PhyPathInfo;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A start with quameza.properties and .dlmlang in the configuration folder: overridden vendor
 * and product id, the Japanese logo and help page. The files are removed once the program has
 * read them at its start.
 */
class LocaleAndOverrideTest {

    private static final Path CONFIG = Paths.get("/etc/opt/DynamicLinkManager");

    @BeforeAll
    static void startWithConfigFiles() throws Exception {
        // Both files are read only at start, so they must exist before start() and can be removed
        // right after it.
        Path props = CONFIG.resolve("quameza.properties");
        Path lang = CONFIG.resolve(".dlmlang");
        // The keys name subsystem 15001. Its node and its paths must then read OTHER.NEWPID.15001.
        Files.write(props, "15001.R500.vendor=OTHER\n15001.R500.pid=NEWPID\n".getBytes());
        Files.write(lang, new byte[0]);
        try {
            resetTable();
            start();
        } finally {
            Files.delete(props);
            Files.delete(lang);
        }
    }

    @Test
    void subsystemShowsOverriddenVendorAndProductId() throws Exception {
        selectNode("OTHER.NEWPID.15001");
        assertEquals(4, table().getRowCount());
        assertEquals("OTHER.NEWPID.15001", ((PhyPathInfo) table().getValueAt(0, 0)).getSubSystem());
    }

    @Test
    void japaneseLogoAndHelpPage(@TempDir Path dir) throws Exception {
        // imgicon is private, hence the reflection. The Japanese logo is expected at index 1.
        Field logo = LogoPanel.class.getDeclaredField("imgicon");
        logo.setAccessible(true);
        ImageIcon[] icons = (ImageIcon[]) logo.get(find(MainView.get(), LogoPanel.class));
        assertSame(IconMgr.get().getIcon("commonView/dlmLogo-J.gif"), icons[1]);

        // Only the Japanese page exists there: the browser stand-in fails on any other.
        Path build = Paths.get(System.getenv("DLM_STUB_TABLE")).getParent();
        // Only help/jp is copied, so Help ends well only if it picks the Japanese page.
        Files.createDirectories(dir.resolve("help/jp"));
        Files.copy(build.resolve("help/jp/index.htm"), dir.resolve("help/jp/index.htm"));
        // The jar URL puts bin under dir, beside the copied help folder.
        Help.Get().init("jar:file:" + dir + "/bin/DLMLocal.jar!/quameza/QUAMEZA.class");
        helpEnds();
    }
}
