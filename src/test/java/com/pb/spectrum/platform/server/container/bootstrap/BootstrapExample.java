/*
 * A command-line example that builds a BootstrapManagerImpl from a directory store and prints one
 * query's result as pretty JSON. main registers one StoreArtifactProvider for each direct
 * subfolder of the store. Nothing reads the disk until getArtifacts calls getNodeType and
 * listArtifacts, which is when each provider walks its folder and builds artifacts from the path
 * parts. A file with a metadata file beside it becomes a PatchArtifact carrying the parsed
 * metadata.
 */
package com.pb.spectrum.platform.server.container.bootstrap;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.common.NodeType;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.ArtifactProvider;
import com.pb.spectrum.platform.server.container.bootstrap.api.BootstrapConstants;
import com.pb.spectrum.platform.server.container.bootstrap.api.BootstrapManager;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchArtifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchMetadata;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

/**
 * Example: registers one provider per node-type folder of a store laid out as
 * <code>STORE/&lt;node type&gt;/&lt;version&gt;/&lt;type&gt;/&lt;file&gt;</code>, then prints the
 * artifacts of a node type and version as JSON.
 * Usage: <code>BootstrapExample STORE NODETYPE VERSION</code>
 */
public class BootstrapExample
{
    public static void main(String[] args) throws Exception
    {
        // All three arguments must be present, or args indexing throws
        // ArrayIndexOutOfBoundsException.
        Path store = Paths.get(args[0]);
        BootstrapManager manager = new BootstrapManagerImpl();
        // Only direct subdirectories become providers, and plain files in the store root are
        // ignored. A folder whose name is not a NodeType constant fails only later, when
        // getNodeType is called.
        try (DirectoryStream<Path> folders = Files.newDirectoryStream(store, Files::isDirectory))
        {
            for (Path folder : folders)
            {
                manager.register(new StoreArtifactProvider(store, folder));
            }
        }
        // NodeType.valueOf is case-sensitive, so "server" throws IllegalArgumentException. The
        // artifacts are written with Jackson's type information, so patches keep their type.
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter()
                .writeValueAsString(manager.getArtifacts(NodeType.valueOf(args[1]), args[2])));
    }

    /**
     * Lists every file below one node-type folder of the store; a file with a metadata file beside
     * it is a patch.
     */
    private static class StoreArtifactProvider implements ArtifactProvider
    {
        /**
         * The store root is kept so that relativize gives paths that start at the node-type
         * folder.
         */
        private final Path store;

        private final Path folder;

        StoreArtifactProvider(Path store, Path folder)
        {
            this.store = store;
            this.folder = folder;
        }

        @Override
        public String getName()
        {
            return "store " + this.folder;
        }

        @Override
        public NodeType getNodeType()
        {
            // The folder name is parsed on every call, so SERVER gives NodeType.SERVER, and a name
            // such as "tools" throws IllegalArgumentException inside getArtifacts.
            return NodeType.valueOf(this.folder.getFileName().toString());
        }

        @Override
        public List<Artifact> listArtifacts()
        {
            List<Artifact> artifacts = new ArrayList<>();
            // Files.walk is recursive and also yields directories, which the filter drops. The
            // try-with-resources closes the stream and its open directory handles.
            try (Stream<Path> files = Files.walk(folder))
            {
                // Casting the iterator method reference to Iterable lets a plain for loop use the
                // stream. That way getLastModifiedTime can throw its checked IOException into the
                // catch below, which a forEach lambda could not.
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                {
                    String name = file.getFileName().toString();
                    // Metadata files are not artifacts themselves. They are read only through the
                    // artifact they sit beside.
                    if (name.endsWith(BootstrapConstants.METADATA_FILE_EXTENSION))
                    {
                        continue;
                    }
                    // For example, store/SERVER/20.1/patch/HF12.zip becomes
                    // SERVER/20.1/patch/HF12.zip, with name 0 the node type, name 1 the version
                    // and name 2 the type.
                    Path relative = store.relativize(file);
                    // The metadata file's name is the artifact's full file name followed by
                    // METADATA_FILE_EXTENSION, in the same directory.
                    Path metadataFile = file.resolveSibling(name + BootstrapConstants.METADATA_FILE_EXTENSION);
                    // Both kinds start empty of file fields and are filled by the same setters
                    // below. Destination is never set and stays null.
                    Artifact artifact = Files.exists(metadataFile)
                            ? new PatchArtifact(null, null, null, null, null, null, readMetadata(metadataFile))
                            : new Artifact();
                    artifact.setName(name);
                    // A file fewer than three path levels below the store, such as SERVER/x.jar,
                    // makes getName(2) throw IllegalArgumentException. A file deeper than three
                    // levels takes only its first three levels as node type, version and type.
                    artifact.setVersion(relative.getName(1).toString());
                    artifact.setType(relative.getName(2).toString());
                    // Replaces the platform separator so the URL always uses "/", so
                    // SERVER\20.1\node\platform.jar on Windows becomes
                    // SERVER/20.1/node/platform.jar.
                    artifact.setRelativeUrl(relative.toString().replace(relative.getFileSystem().getSeparator(), "/"));
                    artifact.setTimestamp(new Date(Files.getLastModifiedTime(file).toMillis()));
                    artifacts.add(artifact);
                }
            }
            catch (IOException e)
            {
                // listArtifacts here declares no checked exception, so an I/O failure from walking
                // or from reading a timestamp surfaces as UncheckedIOException.
                throw new UncheckedIOException(e);
            }
            return artifacts;
        }

        private static PatchMetadata readMetadata(Path metadataFile)
        {
            try
            {
                // Builds a new JAXBContext for every metadata file and casts the unmarshalled root
                // to PatchMetadata.
                return (PatchMetadata) JAXBContext.newInstance(PatchMetadata.class).createUnmarshaller().unmarshal(metadataFile.toFile());
            }
            catch (JAXBException e)
            {
                // Adds the failing file's path to the message so a broken metadata file can be
                // found.
                throw new IllegalStateException("Cannot read " + metadataFile, e);
            }
        }
    }
}
