/*
 * Immutable pairing of a MediaPlayer with a File, compared by value over both fields. The
 * constructor rejects null for either argument, so equals, hashCode and toString can use both
 * fields without null checks.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.File;

public final class AudioBundle
{
    public final File file;
    public final MediaPlayer player;

    public AudioBundle(MediaPlayer player, File file)
    {
        // Calling getClass on a null reference throws NullPointerException, so both checks must
        // run before the fields are assigned.
        player.getClass();
        file.getClass();

        this.player = player;
        this.file = file;
    }

    @Override
    public String toString()
    {
        return "AudioBundle(player=" + player + ", file=" + file + ")";
    }

    @Override
    public int hashCode()
    {
        // Combines the two hashes as player times 31 plus file, so bundles that are equal under
        // equals get the same hash.
        return (player.hashCode() * 31) + file.hashCode();
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof AudioBundle))
        {
            return false;
        }
        AudioBundle bundle = (AudioBundle) o;
        if(!Objects2.equal(this.player, bundle.player))
        {
            return false;
        }
        if(!Objects2.equal(this.file, bundle.file))
        {
            return false;
        }
        return true;
    }

    public final MediaPlayer getPlayer()
    {
        return player;
    }

    public final File getFile()
    {
        return file;
    }
}
