/*
 * Loads the plugin from target/classes into a StubServer, plays a script of join, as, click and
 * console lines, and compares all printed text with the expected output. run writes
 * FreeDonate/config.yml into the test's temporary folder unless chances is null; its trailing
 * names are the plugins the server reports as enabled.
 */
package ezo.phelifar.freedonate;
import static org.junit.jupiter.api.Assertions.*;
import java.io.*;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import stub.StubServer;
class mainTest {
    /**
     * CLICK lacks a slot so each test appends one; MENU and END frame a click on the gift in slot
     * 4.
     */
    static final String CLICK="join A\nas A freedonate\nclick A ",MENU="A opens §6FreeDonate {4=GOLD_INGOT named §6Gift}\n",END="A closes the inventory\nA click cancelled: true\n";
    @TempDir
    File dir;
    String run(String chances,String time,String lines,String... perms) throws Exception{
        File config=new File(dir,"FreeDonate/config.yml");
        if(chances!=null){config.getParentFile().mkdirs();Files.write(config.toPath(),("groups: [vip, gold]\nchance: {"+chances+"}\ntime: "+time+"\nchanceTime: {30: 100, 60: 0}\nmessages: {nameItem: Gift, groupIssued: won, groupNotIssued: lost, alreadyUsed: used}").getBytes());}
        ByteArrayOutputStream printed=new ByteArrayOutputStream();
        StubServer server=new StubServer(dir,new PrintStream(printed),perms);
        server.load(new File("target/classes"));
        server.run(new BufferedReader(new StringReader(lines)));
        return printed.toString();
    }
    @Test
    void enable() throws Exception{assertEquals(MENU,run("","[]","join A\nas A freedonate\nfreedonate","LuckPerms"));}
    @Test
    void disabled() throws Exception{assertEquals("FreeDonate disabled\n",run(null,null,"join A\nas A freedonate"));}
    @Test
    void firstClickThenAlreadyUsed() throws Exception{
        assertEquals(MENU+"> lp user A parent set vip\nB is told: §6A won vip 0m\nA is told: §6A won vip 0m\n"+END+MENU+"A is told: §4used\n"+END,run("vip: 100","[]","join B\n"+CLICK+"4\nas A freedonate\nclick A 4","LuckPerms"));
        // The folder still holds the config and whatever the first run saved, so a fresh server
        // and plugin still refuse A.
        assertEquals(MENU+"A is told: §4used\n"+END,run(null,null,CLICK+"4","LuckPerms"));
    }
    /**
     * A '|' marks two console commands in a row; the '[30,60]' rows expect the timed forms, with
     * 1800 for PermissionsEx where the others use 30m or 30min.
     */
    @ParameterizedTest
    @CsvSource({"GroupManager,[],manuadd A vip","zPermissions,[],permissions group vip add A","BungeePerms,[],bungeeperms user A addgroup vip","bPermissions,[],user A|user setgroup vip",
        "LuckPerms,[],lp user A parent set vip","PermissionsEx,[],pex group vip user add A","PowerfulPerms,[],pp user A addgroup vip","UltraPermissions,[],upc addGroup A vip",
        "BungeePerms,'[30,60]',bungeeperms user A addtimedgroup vip 30m","PermissionsEx,'[30,60]',pex group vip user add A * 1800",
        "PowerfulPerms,'[30,60]',pp user A addgroup vip 30min","UltraPermissions,'[30,60]',upc addGroup A vip 30m"})
    void commands(String plugin,String time,String command) throws Exception{assertTrue(run("vip: 100",time,CLICK+"4",plugin).contains("\n> "+command.replace("|","\n> ")+"\nA is told"));}
    @Test
    void groupNotIssuedOnlyWhenNoGroupPasses() throws Exception{
        // With every chance at 0 the lost message appears once; with gold at 100 only gold is
        // issued and lost is not printed.
        assertEquals(MENU+"A is told: §4lost\n"+END,run("vip: 0, gold: 0","[]",CLICK+"4","LuckPerms"));
        assertEquals(MENU+"> lp user A parent set gold\nA is told: §6A won gold 0m\n"+END,run("vip: 0, gold: 100","[]",CLICK+"4","LuckPerms"));
    }
    /**
     * Slots 0 and 40 print nothing from the plugin and no close line, yet each click is still
     * cancelled.
     */
    @Test
    void clickElsewhere() throws Exception{assertEquals(MENU+"A click cancelled: true\nA click cancelled: true\n",run("","[]",CLICK+"0\nclick A 40","LuckPerms"));}
}
