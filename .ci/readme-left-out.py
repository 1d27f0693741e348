#!/usr/bin/env python3
"""Regenerates README.md's list of first-commit files left out of the build, from the pom's list."""
import os,re,collections
root=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
pom=open(root+'/pom.xml').read()
block=re.search(r'NOT-YET-BUILT:BEGIN -->(.*?)<!-- NOT-YET-BUILT:END',pom,re.S).group(1)
files=re.findall(r'<exclude name="([^"]+)"/>',block)
def part(f):
    if f.startswith('kotlin/'): return 'libs'
    if re.match(r'com/fenterex/(gen/|.*/model/|.*/rpc/)',f): return 'proto'
    if f.startswith(('kik/core/net/','lynx/remix/net/')): return 'network'
    if f.startswith('kik/'): return 'core'
    if f.startswith(('com/fenterex/components/','com/fenterex/modules/')) or f.startswith('lynx/remix/chat/KikApplication'): return 'graph'
    if f.startswith('com/elrorel/'): return 'video'
    if f.startswith('ai/brireno/'): return 'ads'
    if f.startswith('jalbetro/'): return 'mod'
    if f.startswith(('lynx/remix/databinding/','android/databinding/')): return 'binding'
    if f.startswith(('lynx/remix/chat/vm/','lynx/remix/chat/presentation/')): return 'viewmodels'
    if f.startswith(('lynx/remix/chat/','lynx/remix/deeplinks/')): return 'screens'
    if f.startswith(('com/','kin/')): return 'services'
    return 'widgets'
groups=collections.defaultdict(list)
for f in files:
    groups[f.rsplit('/',1)[0].replace('/','.')].append(f.rsplit('/',1)[1])
why={'jalbetro.compiler.tree':'needs about 13 types (Node, Visitor, Root, Segment, Group, Branch, ...) that exist nowhere and whose meaning no caller shows',
     'jalbetro.compiler.tree.ast':'needs about 13 types (Node, Visitor, Root, Segment, Group, Branch, ...) that exist nowhere and whose meaning no caller shows',
     'com.fenterex.ximodel':'a generated message whose schema (common_model.proto) would make protoc write a second copy of it; nothing uses it (src/main/proto/README.md)',
     'libs':'a copy of Kotlin\'s own library (kotlin.ranges), which the build takes from kotlin-stdlib'}
out=[f'{len(files)} files, by package, each with the reason it is left out:','']
for pkg in sorted(groups):
    fs=sorted(groups[pkg]); p=part(pkg.replace('.','/')+'/')
    reason=why.get(pkg,why.get(p,'waits for missing classes'))
    out.append(f'- `{pkg}` ({len(fs)}; {reason}): '+', '.join(x.rsplit(".",1)[0] for x in fs))
txt='\n'.join(out)+'\n'
r=open(root+'/README.md').read()
r=re.sub(r'(<!-- LEFT-OUT:BEGIN -->\n).*?(<!-- LEFT-OUT:END -->)',lambda m:m.group(1)+txt+m.group(2),r,flags=re.S)
open(root+'/README.md','w').write(r)
print(len(files),len(groups))
